/*
 * Drives the two ways the app gets a soundtrack under Robolectric and checks the bytes of the file
 * each one hands back. setUp puts the device online without a VPN and fills AppConfig from the
 * stub server through Support.settings. It also deletes the music folder and temp.mp3, so no file
 * from an earlier run can satisfy the byte checks. The online test downloads from the stub
 * server's catalog. The device test serves a song through the Support.Media provider, trims it in
 * the section dialog and tracks the dialog's play thread with rangeWatchers.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.activity.MusicListActivity;
import com.talnedor.photovideomaker.activity.OnlineMusicActivity;
import com.talnedor.photovideomaker.config.AppConfig;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.photovideo.birthdayvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Music for the video: an online song downloaded and used, or a device song trimmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * The file that both activities return as the url extra: tempDir/temp.mp3, deleted in setUp
     * before each test.
     */
    private File temp;

    @Before
    public void setUp() throws Exception {
        Support.network(true, false);
        Support.settings();
        temp = new File(StorageDirs.tempDir, "temp.mp3");
        StorageDirs.deleteFile(new File(StorageDirs.externalRootPath(), AppConfig.MUSIC_DIR));
        temp.delete();
    }

    @Test
    public void onlineSongIsDownloadedPlayedAndReturned() throws Exception {
        File song = new File(StorageDirs.externalRootPath() + "/" + AppConfig.MUSIC_DIR, "Candle_Light.mp3");
        // ShadowMediaPlayer plays only data sources it has media info for, so the download's
        // target path is registered up front with a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        OnlineMusicActivity music = Robolectric.buildActivity(OnlineMusicActivity.class).setup().get();
        RecyclerView songs = music.findViewById(R.id.rv_song);
        // The adapter is set once the catalog request to the stub server has returned; await keeps
        // the main looper running until then.
        Support.await(() -> songs.getAdapter() != null);
        // StubServer makes one category per folder of the copied songs data, and the sample holds
        // two.
        assertEquals(2, ((RecyclerView) music.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        // Theme_Name is the file name with underscores turned to spaces, so Candle_Light.mp3 is
        // listed as this title.
        assertEquals("Candle Light", CatalogTest.name(songs, 0));

        View use = CatalogTest.item(songs, 0).findViewById(R.id.txt_use);
        // Use stays hidden until the song is on the device: after the first click the test waits
        // for Use to show, then finds the file saved byte for byte as served.
        assertEquals(View.INVISIBLE, use.getVisibility());
        CatalogTest.item(songs, 0).performClick();
        Support.await(() -> use.getVisibility() == View.VISIBLE);
        byte[] served = Files.readAllBytes(new File(Support.songs, "Birthday/Candle_Light.mp3").toPath());
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));

        // Clicking the downloaded item again and then Use returns RESULT_OK with temp.mp3, which
        // holds the served bytes, and finishes the screen.
        CatalogTest.item(songs, 0).performClick();
        use.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        assertEquals(temp.getAbsolutePath(), shadowOf(music).getResultIntent().getStringExtra("url"));
        assertArrayEquals(served, Files.readAllBytes(temp.toPath()));
        assertTrue(music.isFinishing());
    }

    @Test
    public void deviceSongIsTrimmedToItsFirstThirtySeconds() throws Exception {
        // The song sits in the app's cache dir and is listed in the media store by its absolute
        // path.
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        Files.copy(new File(Support.songs, "Party/Night_Lights.mp3").toPath(), song.toPath());
        // The second row differs from the first in both type (.wav) and duration (5 s), and only
        // one of the two rows reaches the list.
        Support.Media.audio = new MatrixCursor(new String[]{"_id", "title", "_data", "_display_name", "duration"});
        Support.Media.audio.addRow(new Object[]{1, "Song", song.getAbsolutePath(), "song.mp3", 40000});
        Support.Media.audio.addRow(new Object[]{2, "Voice", "/sdcard/voice.wav", "voice.wav", 5000});
        // Registers Support.Media under the authority media that MediaStore URIs use, so audio
        // queries get these rows.
        Robolectric.setupContentProvider(Support.Media.class, "media");
        // This song's data source is keyed as context plus a Uri of the path rather than a plain
        // path, with a 40 s duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(song.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(40000, 0));

        MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView tracks = list.findViewById(R.id.rv_music);
        Support.await(() -> tracks.getAdapter() != null);
        assertEquals(1, tracks.getAdapter().getItemCount());
        CatalogTest.item(tracks, 0).performClick();
        // Play starts a thread that watches for the range's end; pause, or the trim closing the
        // dialog, ends it.
        View play = ShadowDialog.getLatestDialog().findViewById(R.id.imageViewPlayPauseSelectSection);
        // The three clicks go play, pause, play: click 0 wants 1 - 0 = 1 watcher, click 1 wants 1
        // - 1 = 0, and click 2 wants 1 again, so the trim below starts with one watcher running.
        for (int click = 0; click < 3; click++) {
            play.performClick();
            int watchers = 1 - click % 2;
            Support.await(() -> rangeWatchers() == watchers);
        }
        // Select section trims the song and closes the dialog, which must also end the running
        // watcher.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSelectSection).performClick();
        Support.await(() -> rangeWatchers() == 0);

        // A 40 s track keeps a 30 s window from the start: 3/4 of its bytes.
        byte[] whole = Files.readAllBytes(song.toPath());
        // The product is taken in long because 30000 times the length overflows an int once the
        // file passes 71,582 bytes (2^31 / 30000); for a 40,000-byte file it keeps 30000 * 40000 /
        // 40000 = 30,000 bytes.
        assertArrayEquals(Arrays.copyOf(whole, (int) (30000L * whole.length / 40000)), Files.readAllBytes(temp.toPath()));
        assertEquals(temp.getAbsolutePath(), shadowOf(list).getResultIntent().getStringExtra("url"));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    /**
     * Counts live threads that have a SegmentLoopRunnable frame anywhere on their stacks, whatever
     * the class's package or outer class; a watcher drops out of the count once its thread has
     * ended.
     */
    private static long rangeWatchers() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("SegmentLoopRunnable"))).count();
    }
}
