/*
 * Robolectric tests of PreviewActivity under native graphics, so frames and masks are really
 * drawn. setUp fixes five picked photos, the HORIZONTAL_RECT theme, 3 seconds a frame, a 480 x 480
 * video, and an empty temp.mp3 that the shadow player reports as 20 s long; it also records each
 * player the editor builds. A test opens the editor, runs the FrameService it started through
 * runFrames(), and waits for App.framesComplete. Time on the main looper moves only as idle() and
 * tab() advance it, which keeps tick counts exact. The last test checks every TransitionStyle mask
 * at five progress values.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnedor.photovideomaker.service.FrameService;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.util.transition.TransitionMasks.TransitionStyle;
import com.talnedor.photovideomaker.util.transition.TransitionType;
import com.photovideo.birthdayvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The editor (PreviewActivity): the preview, its Theme, Overlay and Duration tabs, and the masks the
 * frames are drawn with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private PreviewActivity editor;
    /**
     * Written by the player-creation listener and read inside Support.await predicates; volatile
     * so the write is seen there.
     */
    private volatile MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        Support.network(true, false);
        Support.pick(5);
        App app = App.getInstance();
        app.selectedTheme = TransitionType.HORIZONTAL_RECT;
        app.setSecondsPerFrame(3f);
        app.clearExport();
        app.frameLimit = Integer.MAX_VALUE;
        App.videoWidth = 480;
        App.videoHeight = 480;
        // The song the catalog left in temp.mp3.
        File song = new File(StorageDirs.tempDir, "temp.mp3");
        song.getParentFile().mkdirs();
        // An empty file is enough, because the shadow player takes the song's length from the
        // media info registered next, not from the bytes.
        new FileOutputStream(song).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        // Keeps the last player built, so after a rebuild it points at the new one.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
    }

    private void open() {
        editor = Robolectric.buildActivity(PreviewActivity.class).setup().get();
    }

    /** Waits for the song's player, then runs the frame service the editor started. */
    private void frames() throws Exception {
        Support.await(() -> player != null && player.isLooping());
        runFrames();
    }

    private Intent runFrames() throws Exception {
        // Robolectric does not run a started service by itself, so its intent is taken from the
        // started list and run once with start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FrameService.class, intent).create().startCommand(0, 1);
        // The intent is returned so a test can read the extras the editor sent.
        Support.await(() -> App.framesComplete);
        return intent;
    }

    private void tab(int position) {
        ((ViewPager) editor.findViewById(R.id.pager)).setCurrentItem(position);
        // Idling runs the page change, so the page's views exist before a test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int list, int position) {
        // Unlike the catalog tests, no layout is forced here; the list must already be laid out,
        // or the holder is null.
        return ((RecyclerView) editor.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private int progress() {
        return ((SeekBar) editor.findViewById(R.id.seekbar)).getProgress();
    }

    private void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void previewPlaysTheFramesWithTheSong() throws Exception {
        open();
        frames();
        App app = App.getInstance();
        // Five photos make four gaps; at 30 frames a gap (index 29 is the first gap's last frame),
        // that is 120 frames and 12 s at 3 s a gap.
        assertEquals(120, app.videoImages.size());
        assertEquals("00:12", text(R.id.endTime));
        // A gap's first frame still shows the first photo (red 0x20), its last one the second (0x5f).
        assertEquals(0x20, Color.red(BitmapFactory.decodeFile(app.videoImages.get(0)).getPixel(240, 30)), 8);
        // HORIZONTAL_RECT's bands are 480 / 8 = 60 high, so y 30 is mid-band, still uncovered in
        // the first frame, and y 59 is the band's last row, covered in the gap's last frame; the
        // red value may be 8 off either way.
        assertEquals(0x5f, Color.red(BitmapFactory.decodeFile(app.videoImages.get(29)).getPixel(240, 59)), 8);

        // Steps 150 ms at a time; reaching 60 ticks at 00:06 means a tick is a tenth of a second
        // of preview here.
        while (progress() < 60) {
            idle(150);
        }
        assertEquals("00:06", text(R.id.startTime));
        assertEquals(View.GONE, editor.findViewById(R.id.ll_FileLoader).getVisibility());
        assertNotNull(((ImageView) editor.findViewById(R.id.ivPreview)).getDrawable());
        assertTrue(player.isPlaying());

        // A tap pauses: over a further second the seek bar holds still and the player stops; a
        // second tap resumes both.
        editor.findViewById(R.id.videoClickView).performClick();
        idle(1000);
        int paused = progress();
        idle(1000);
        assertEquals(paused, progress());
        assertFalse(player.isPlaying());
        editor.findViewById(R.id.videoClickView).performClick();
        idle(1000);
        assertTrue(progress() > paused);
        assertTrue(player.isPlaying());
    }

    @Test
    public void unreadableSongLeavesThePreviewPlayingSilently() throws Exception {
        // The song an earlier preview used no longer opens.
        File song = new File(StorageDirs.tempDir, "temp.mp3");
        // From now on every open of temp.mp3 fails with this IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getAbsolutePath()), new IOException("unreadable"));
        MediaItem earlier = new MediaItem();
        earlier.title = song.getAbsolutePath();
        App.getInstance().setMusicData(earlier);
        AtomicInteger players = new AtomicInteger();
        // This listener replaces the one that set player, which stays null, so frames() would wait
        // forever and runFrames() is called directly.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.incrementAndGet());
        open();
        // The test goes on only after two players have been built; the seek bar must then still
        // move with no song playing.
        Support.await(() -> players.get() == 2);
        runFrames();
        idle(1000);
        assertTrue(progress() > 0);
    }

    @Test
    public void themePickRegeneratesTheFramesAndMovesTheHighlight() throws Exception {
        open();
        // One theme row per TransitionType constant.
        assertEquals(TransitionType.values().length, ((RecyclerView) editor.findViewById(R.id.RcView_Themes)).getAdapter().getItemCount());
        // Ignored while the loader shows.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_FileLoader).getVisibility());
        // The tap comes before any frame exists, so the theme must stay unchanged.
        item(R.id.RcView_Themes, 1).findViewById(R.id.clickableView).performClick();
        assertEquals(TransitionType.HORIZONTAL_RECT, App.getInstance().selectedTheme);
        frames();
        // Thumbnails load asynchronously; row 1's image has to be in place before it is tapped
        // again.
        Support.await(() -> ((ImageView) item(R.id.RcView_Themes, 1).findViewById(R.id.iv_Thubm)).getDrawable() != null);

        idle(1000); // the first frames show and the loader hides
        // With frames showing, the same tap switches the theme, empties the frame list and stops
        // the running service before a new one is started.
        item(R.id.RcView_Themes, 1).findViewById(R.id.clickableView).performClick();
        assertEquals(TransitionType.VERTICAL_RECT, App.getInstance().selectedTheme);
        assertTrue(App.getInstance().videoImages.isEmpty());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        // The new service learns the theme from the selected_theme extra.
        assertEquals("VERTICAL_RECT", runFrames().getStringExtra("selected_theme"));
        assertEquals(120, App.getInstance().videoImages.size());
        // Idling lets the adapter rebind, so the highlight has moved before the backgrounds are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected(), item(R.id.RcView_Themes, 1).findViewById(R.id.iv_Thubm).getBackground().getConstantState());
        assertNotEquals(selected(), item(R.id.RcView_Themes, 0).findViewById(R.id.iv_Thubm).getBackground().getConstantState());
    }

    private Object selected() {
        // Drawables loaded from one resource share a ConstantState, so comparing states tells
        // whether a row uses shape_border_select, although each getDrawable returns a new object.
        return editor.getResources().getDrawable(R.drawable.shape_border_select).getConstantState();
    }

    @Test
    public void overlayPickShowsAndWritesTheFrame() throws Exception {
        open();
        // Tab 1 is Overlay.
        tab(1);
        assertEquals(10, ((RecyclerView) editor.findViewById(R.id.RcFrames)).getAdapter().getItemCount());
        item(R.id.RcFrames, 2).performClick();
        Support.await(() -> ((ImageView) editor.findViewById(R.id.ivFrame)).getDrawable() != null);
        // Position 2 is the third overlay, f_3.
        assertEquals(R.drawable.f_3, App.getInstance().getFrame());
        // The chosen overlay is also written to framePath, at the video's 480 x 480 size.
        Bitmap overlay = BitmapFactory.decodeFile(StorageDirs.framePath);
        assertEquals("480x480", overlay.getWidth() + "x" + overlay.getHeight());
    }

    @Test
    public void durationSetsEndTimeAndTickRate() throws Exception {
        open();
        frames();
        tab(2);
        // Tab 2 is Duration, with rad1 checked at first.
        assertTrue(((RadioButton) editor.findViewById(R.id.rad1)).isChecked());
        // The play icon's fades would move the clock on their own: hold the screen frames.
        ShadowChoreographer.setPaused(true);
        MediaPlayer before = player;
        editor.findViewById(R.id.rad3).performClick();
        // The song's player is built again, and the old one let go.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        // With rad3 the end time reads 00:20 and the seek bar goes back to 0.
        assertEquals("00:20", text(R.id.endTime));
        assertEquals(0, progress());
        // Changing the duration starts the frame service again, so it runs before the ticks are
        // timed.
        runFrames();
        // One tick every 250 ms, from the restart on.
        idle(249);
        assertEquals(0, progress());
        // The first tick lands at exactly 250 ms and the next at 500 ms.
        idle(1);
        assertEquals(1, progress());
        idle(250);
        assertEquals(2, progress());
    }

    @Test
    public void masksGrowFromNothingToTheWholeFrame() {
        for (TransitionStyle style : TransitionStyle.values()) {
            // Each mask must be empty at 0, grow strictly at 0.25, 0.5 and 0.75 while leaving part
            // of the 1200 pixels out, and cover all 1200 at 1.
            int last = covered(style, 0f);
            assertEquals(style.name(), 0, last);
            for (float p : new float[]{0.25f, 0.5f, 0.75f}) {
                int covered = covered(style, p);
                assertTrue(style + " " + p, covered > last && covered < 40 * 30);
                last = covered;
            }
            assertEquals(style.name(), 40 * 30, covered(style, 1f));
        }
    }

    /** Pixels of a 40 x 30 frame inside the mask. */
    private static int covered(TransitionStyle style, float progress) {
        // A new ARGB_8888 bitmap is fully transparent, so only pixels inside the clip turn white.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipPath(style.getMask(40, 30, progress));
        canvas.drawColor(Color.WHITE);
        int[] pixels = new int[40 * 30];
        bitmap.getPixels(pixels, 0, 40, 0, 0, 40, 30);
        int count = 0;
        for (int pixel : pixels) {
            count += pixel == Color.WHITE ? 1 : 0;
        }
        return count;
    }
}
