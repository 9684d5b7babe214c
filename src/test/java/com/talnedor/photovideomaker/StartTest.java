/*
 * Runs the splash against Support's stub server, then the home screen and the VPN check. setUp
 * clears AppConfig.authToken, which the splash tests wait on as the sign that the settings were
 * read. setUp also points firebase.database.url back at the stub server, undoing
 * failedReadShowsThePanel, and puts the device online without a VPN. Screen changes are read from
 * Robolectric's started-activity queue through Support.nextActivity. Delays are stepped with the
 * main looper's idleFor.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.talnedor.photovideomaker.activity.MainActivity;
import com.talnedor.photovideomaker.activity.SongCatalogActivity;
import com.talnedor.photovideomaker.activity.SavedVideoActivity;
import com.talnedor.photovideomaker.activity.SplashActivity;
import com.talnedor.photovideomaker.config.AppConfig;
import com.photovideo.birthdayvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Start, home and the VPN guard. The first test is the app's start: SplashActivity against the
 * stub server through to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Cleared before any splash is built, or the waits on a non-null token below would pass at
        // once.
        AppConfig.authToken = null;
        Support.server();
        Support.network(true, false);
    }

    @Test
    public void splashReadsSettingsThenOpensHome() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The token arrives from a background read, so the main looper runs until it is set.
        Support.await(() -> AppConfig.authToken != null);
        assertEquals(Support.TOKEN, AppConfig.authToken);
        // StubServer rewrites BVMaker.base_url to the host the request came to, so the stored base
        // URL is this server's address plus a slash.
        assertEquals(Support.server() + "/", AppConfig.baseUrl);
        assertEquals("stub-banner", AppConfig.bannerAdId);
        assertEquals(1, AppConfig.adsTwoShow);
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_internet).getVisibility());

        // Left and come back to within the delay, the splash still goes on.
        controller.pause().stop();
        // Looper time moves only in these idleFor steps. Nothing has started after 1.5 s while the
        // splash is stopped, and MainActivity has started after 3 s in all, so a stop before the
        // delay ends doesn't cancel the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(Support.nextActivity());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), Support.nextActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsOnlyThePanelAndRetryLoads() throws Exception {
        Support.network(false, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time pass with no network: the panel shows, the data view stays
        // hidden and no screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_data).getVisibility());
        assertEquals(null, Support.nextActivity());

        Support.network(true, false);
        // txt_music on the offline panel retries once the device is online, and a token appearing
        // shows that the settings were read.
        splash.findViewById(R.id.txt_music).performClick();
        Support.await(() -> AppConfig.authToken != null);
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void failedReadShowsThePanel() throws Exception {
        // The read is pointed at port 1 on the loopback instead of the stub server; the server()
        // call in the next setUp restores the property.
        System.setProperty("firebase.database.url", "http://localhost:1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Support.await(() -> splash.findViewById(R.id.ll_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.ll_data).getVisibility());
        // Still null from setUp, since the failed read stored nothing.
        assertEquals(null, AppConfig.authToken);
    }

    @Test
    public void homeOpensCatalogAndSavedVideos() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.txt_create).performClick();
        assertEquals(SongCatalogActivity.class.getName(), Support.nextActivity().getComponent().getClassName());
        // The click listeners debounce until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.txt_saved).performClick();
        assertEquals(SavedVideoActivity.class.getName(), Support.nextActivity().getComponent().getClassName());
    }

    @Test
    public void vpnClosesTheScreenOnCreateAndOnResume() throws Exception {
        // No VPN network at all is no VPN.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        // A connected VPN entry finishes the screen already during setup.
        Support.network(true, true);
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        Support.network(true, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        // A VPN that connects after creation is caught on the next resume.
        Support.network(true, true);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
