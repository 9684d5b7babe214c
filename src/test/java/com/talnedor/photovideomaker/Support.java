/*
 * Holds the device and server setup that tests call before building activities, plus the wait used
 * between steps. The stub server and its songs copy live in static fields for the JVM's life, so
 * later tests reuse the first server. photos fills Media.images, and pick copies those rows into
 * App's selection, so pick always runs photos first. Media answers the media store's queries from
 * static cursors that the tests fill, while await spins the main looper until background threads
 * have finished.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.selection.IndexedPath;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Sets the test device up as the app expects it (network with a VPN entry, the stub server, the
 * media store) and waits for the app's background work.
 */
public final class Support {
    /**
     * The sample settings.json must hold this same token: StartTest expects the splash to read
     * exactly this value, and settings() puts it straight into AppConfig.
     */
    public static final String TOKEN = "sample-token";
    /**
     * Started on first use and never stopped here, so it serves until the JVM exits.
     */
    private static HttpServer server;
    /**
     * The served songs folder, a copy of the sample data that a test may add categories to.
     */
    public static File songs;

    /**
     * Starts the stub server with a copy of the sample data once and points the database setting
     * at it.
     */
    public static String server() throws IOException {
        if (server == null) {
            // A fresh temp copy, so tests that add categories never change stubs/server/data,
            // which is resolved against the working directory.
            Path data = Files.createTempDirectory("stub");
            Path sample = Paths.get("stubs/server/data");
            // Files.walk visits a folder before its contents, so copying a folder first creates
            // it, empty, for its files; the sample root relativizes to an empty path and maps onto
            // data itself.
            for (Path path : Files.walk(sample).toArray(Path[]::new)) {
                Files.copy(path, data.resolve(sample.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
            songs = data.resolve("songs").toFile();
            // Port 0 lets the OS choose a free port, which is read back below.
            server = StubServer.start(0, data.toFile());
        }
        String url = "http://localhost:" + server.getAddress().getPort();
        // Set on every call, not only the first, so a test that pointed the property elsewhere is
        // undone by the next call.
        System.setProperty("firebase.database.url", url);
        return url;
    }

    /**
     * The settings that SplashActivity reads from the server.
     */
    public static void settings() throws IOException {
        // Retrofit answers on the main thread only on the device's VM.
        System.setProperty("java.vm.name", "Dalvik");
        // Ends in a slash, as does the base_url that StubServer hands the splash.
        AppConfig.baseUrl = server() + "/";
        AppConfig.authToken = TOKEN;
        AppConfig.interstitialAdId = "stub-interstitial";
        AppConfig.bannerAdId = "stub-banner";
        AppConfig.nativeAdId = "stub-native";
    }

    /**
     * The device has external storage, a network or none, and a VPN network entry, connected or
     * not.
     */
    public static void network(boolean online, boolean vpn) throws ReflectiveOperationException {
        ShadowEnvironment.addExternalDir("external");
        // Clicks debounce until the main looper runs; an earlier test's looper may not have.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver; true lets the next click through.
        enabled.setBoolean(null, true);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The VPN entry is always present and only its state changes; StartTest removes it by
        // setting null.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                vpn ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, vpn ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Offline means no active network at all, not a disconnected one.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Runs the main looper until the condition holds; fails after 60 s.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Runs the main-thread tasks that are due, such as results posted back by background
            // threads, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked before the deadline, so one that turns true on the last
            // pass still succeeds; fail throws an AssertionError.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The sleep lets downloads, the server and other background threads move on between
            // checks.
            Thread.sleep(20);
        }
    }

    public static Intent nextActivity() {
        // Each call takes the next started intent off the queue, so two calls never return the
        // same one; null means that none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Writes n photos of different colours and lists them in the media store, one folder.
     */
    public static void photos(int n) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        // Replaces any earlier images cursor.
        Media.images = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name"});
        for (int i = 0; i < n; i++) {
            File file = new File(dir, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Opaque alpha over a colour that steps with i: i = 0 gives 0xff204060, i = 1 gives
            // 0xff5f6b77 and i = 2 gives 0xff9e968e, so every photo differs.
            new Canvas(bitmap).drawColor(0xff000000 | (i * 0x3f2b17 + 0x204060));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Ids run from 1 to n, and every row shares bucket 7, so all photos fall in one album
            // named DCIM.
            Media.images.addRow(new Object[]{i + 1, file.getAbsolutePath(), "7", "DCIM"});
        }
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Picks the photos as the picker would.
     */
    public static void pick(int n) throws IOException {
        photos(n);
        App app = App.getInstance();
        // Cleared after prepareSelection, so the picks are exactly the n rows below, in row order.
        app.prepareSelection();
        app.selectedImages.clear();
        // The same cursor object is what Media.query hands out, so it is rewound before the scan.
        Media.images.moveToPosition(-1);
        while (Media.images.moveToNext()) {
            app.addSelectedImage(new IndexedPath(Media.images.getInt(0), Media.images.getString(1)));
        }
    }

    /**
     * The media store's "media" authority, answering image and audio queries with the rows set.
     */
    public static class Media extends ContentProvider {
        /**
         * Set by photos() or by a test directly; until then it is null, and query returns null for
         * that kind.
         */
        static MatrixCursor images;
        static MatrixCursor audio;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI whose path holds audio gets the audio rows and every other URI gets the
            // images. Projection, selection, arguments and sort order are ignored, so tests add
            // rows already in the shape and order wanted.
            MatrixCursor cursor = uri.getPath().contains("audio") ? audio : images;
            // Every query hands out the same cursor object, so it is rewound to before the first
            // row each time.
            cursor.moveToPosition(-1);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
