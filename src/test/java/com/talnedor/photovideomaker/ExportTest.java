/*
 * Robolectric tests, under native graphics, of saving, sharing and listing exported videos. The
 * save test walks the whole path by hand. PreviewActivity renders frames through FrameService,
 * txt_next opens ResultActivity, and ExportService writes the .mp4 whose path reaches
 * ShareActivity. The file is then read back with mp4parser and JCodec. The other tests build
 * ResultActivity, ShareActivity or SavedVideoActivity directly, with empty .mp4 files that
 * savedVideo() puts in the saved folder; setUp clears that folder first.
 */
package com.talnedor.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.photovideomaker.service.FrameService;
import com.talnedor.photovideomaker.service.ExportService;
import com.talnedor.photovideomaker.activity.PreviewActivity;
import com.talnedor.photovideomaker.activity.SavedVideoActivity;
import com.talnedor.photovideomaker.activity.ResultActivity;
import com.talnedor.photovideomaker.activity.ShareActivity;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.photovideo.birthdayvideomaker.R;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.SampleTableBox;
import org.mp4parser.boxes.iso14496.part12.SampleToChunkBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.tools.Path;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Save (export to .mp4), share and the saved videos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    private File saved;

    @Before
    public void setUp() throws Exception {
        Support.network(true, false);
        Support.settings();
        // The folder exported videos go to, named by the folder_name_two string under the external
        // root.
        saved = new File(StorageDirs.externalRootPath(), App.getInstance().getString(R.string.folder_name_two));
        // The external folder outlives a test.
        StorageDirs.deleteFile(saved);
    }

    @Test
    public void saveExportsTheVideoThenOpensShare() throws Exception {
        Support.pick(3);
        App app = App.getInstance();
        File song = new File(StorageDirs.tempDir, "temp.mp3");
        song.getParentFile().mkdirs();
        // As the trim cuts a device song: an ID3v2 tag (padding alone), a part of a frame, the frames.
        byte[] frames = Files.readAllBytes(new File("stubs/server/data/songs/Party/Dance_Floor.mp3").toPath());
        FileOutputStream cut = new FileOutputStream(song);
        cut.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20});
        cut.write(new byte[20]);
        // Skipping the stub song's first 50 bytes makes the audio after the tag begin inside a
        // frame.
        cut.write(frames, 50, frames.length - 50);
        cut.close();
        // The shadow player reports this song as 3 s long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaItem item = new MediaItem();
        item.title = song.getAbsolutePath();
        app.setMusicData(item);

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The Overlay tab's first frame, f_1: a red border.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) preview.findViewById(R.id.RcFrames)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The frame service and then the export service are each taken from the started list and
        // run, in the order the screens started them.
        runService(FrameService.class);
        Support.await(() -> App.framesComplete);
        preview.findViewById(R.id.txt_next).performClick();
        // ResultActivity is built from the intent the preview started, so it gets the same extras.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, Support.nextActivity()).setup().get();
        runService(ExportService.class);
        // The result screen finishes once the export is done and the share screen has been
        // started.
        Support.await(result::isFinishing);

        assertEquals("Creating Video 100%", ((TextView) result.findViewById(R.id.txtProgress)).getText().toString());
        Intent share = Support.nextActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra("url"));
        assertEquals(saved, video.getParentFile());
        Movie movie = MovieCreator.build(video.getAbsolutePath());
        Track track = movie.getTracks().get(0);
        assertEquals("vide", track.getHandler());
        assertEquals("soun", movie.getTracks().get(1).getHandler());
        // Track duration in time units divided by the timescale gives seconds: 6 s, within 0.2 s.
        assertEquals(6.0, track.getDuration() / (double) track.getTrackMetaData().getTimescale(), 0.2);
        // A player needs the sound track's decoder config, MP3 (0x6B), and chunks that point at
        // its one sample description.
        IsoFile iso = new IsoFile(video.getAbsolutePath());
        // Box 1 is the sound track, matching the handler order checked above.
        SampleTableBox sound = iso.getMovieBox().getBoxes(TrackBox.class).get(1).getSampleTableBox();
        ESDescriptorBox esds = Path.getPath(sound, "stsd/mp4a/esds");
        assertEquals(0x6B, esds.getEsDescriptor().getDecoderConfigDescriptor().getObjectTypeIndication());
        for (SampleToChunkBox.Entry entry : sound.getSampleToChunkBox().getEntries()) {
            assertEquals(1, entry.getSampleDescriptionIndex());
        }
        iso.close();
        // First frame: red chroma (Cr) high on the overlay's border, not inside. JCodec can't
        // read the MP3 track, so it gets the video track alone.
        Movie alone = new Movie();
        alone.addTrack(track);
        File silent = new File(app.getCacheDir(), "alone.mp4");
        FileOutputStream out = new FileOutputStream(silent);
        new DefaultMp4Builder().build(alone).writeContainer(out.getChannel());
        out.close();
        Picture frame = FrameGrab.createFrameGrab(NIOUtils.readableChannel(silent)).getNativeFrame();
        // Plane 2 is the Cr plane; on its row 120, column 4 falls on the red border and column 120
        // inside the picture.
        int width = frame.getPlaneWidth(2);
        assertTrue(frame.getPlaneData(2)[120 * width + 4] > 40);
        assertTrue(frame.getPlaneData(2)[120 * width + 120] < 20);
    }

    @Test
    public void progressTextAndBackKeepsTheWait() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        TextView text = result.findViewById(R.id.txtProgress);
        // The progress is posted to the main looper, so the text changes only after idling; both
        // values show as two digits, 05 and 62.
        result.onRenderProgress(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Creating Video 05%", text.getText().toString());
        result.onEncodeProgress(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Creating Video 62%", text.getText().toString());

        // Pressing back during the export opens a dialog instead of closing the screen.
        result.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(result.isFinishing());
    }

    @Test
    public void shareSendsTheVideoThroughTheProvider() throws Exception {
        File video = savedVideo("Video_1.mp4");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("url", video.getAbsolutePath())).setup().get();
        // The player is handed the path from the url extra.
        assertEquals(video.getAbsolutePath(), ((JZVideoPlayer) share.findViewById(R.id.videoplayer)).getCurrentUrl());

        share.findViewById(R.id.img_wa).performClick();
        Intent chooser = Support.nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent targets the com.whatsapp package and carries a content URI from the
        // app's provider, with the saved folder's name percent-encoded under videos.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.parse("content://com.photovideo.birthdayvideomaker.provider/videos/Saved%20Videos/Video_1.mp4"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With activity checks on, starting an intent that no installed app handles fails, and the
        // screen answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.img_insta).performClick();
        assertEquals("Please install instagram first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedVideosNewestFirstAndTapOpensShare() throws Exception {
        savedVideo("Video_20240101_100000.mp4");
        // Created second, this file is expected at position 0.
        File newest = savedVideo("Video_20240102_100000.mp4");
        SavedVideoActivity list = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_mycreation);
        Support.await(() -> grid.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The grid has two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Support.nextActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), open.getStringExtra("url"));
    }

    @Test
    public void noSavedVideosShowsTheErrorPanel() throws Exception {
        SavedVideoActivity list = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        // The folder is read asynchronously; with no videos the error panel shows and the data
        // area stays hidden.
        Support.await(() -> list.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.rlData.getVisibility());
    }

    private File savedVideo(String name) throws Exception {
        saved.mkdirs();
        File file = new File(saved, name);
        // An empty file, since these screens only need a file with this name to exist.
        file.createNewFile();
        return file;
    }

    private static void runService(Class<? extends android.app.Service> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Fails unless the next started service is of this type, then runs it once with start id
        // 1, so services must be taken in the order they were started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }
}
