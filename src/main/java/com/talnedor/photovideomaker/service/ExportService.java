/*
 * Turns the frames FrameService writes into the finished video on a worker thread. export waits
 * for App.framesComplete and takes a snapshot of App.videoImages. render then redraws each frame
 * with the overlay into tempVideoDir. encode writes those JPEGs into an .mp4. When the chosen
 * music file exists, the encoded video first goes to a silent temp file, and addMusic muxes it
 * with the clipped MP3 into the output. The ExportListener is looked up again from App at each
 * report, so it can be swapped or cleared mid-export.
 */
package com.talnedor.photovideomaker.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.listener.ExportListener;
import com.talnedor.photovideomaker.model.MediaItem;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.photovideo.birthdayvideomaker.R;

import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Rational;
import org.mp4parser.Container;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.muxer.FileDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.WrappingTrack;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.muxer.tracks.MP3TrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Export service: once the frame service is done, draws the overlay frame over every frame,
 * encodes them into an .mp4, adds the music and reports progress and the saved path to the
 * project's ExportListener.
 */
public class ExportService extends Service {
    private static final String TAG = "ExportService";
    /**
     * Samples per MP3 frame, the duration of each sample of an MP3 track.
     */
    private static final int MP3_FRAME_SAMPLES = 1152;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    export(startId);
                } catch (Exception e) {
                    Log.e(TAG, "Export failed", e);
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void export(final int startId) throws Exception {
        // Polls every 100 ms until a frame pass ends with all its frames; a stopped pass never
        // sets the flag, so this keeps waiting for a newer pass to finish.
        while (!App.framesComplete) {
            Thread.sleep(100);
        }
        App app = App.getInstance();
        // A copy, so frames that a new pass appends or clears during the export don't change this
        // list.
        List<File> frames = render(new ArrayList<>(app.videoImages));

        File folder = new File(StorageDirs.externalRootPath(), getString(R.string.folder_name_two));
        folder.mkdirs();
        String name = "Video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        final File output = new File(folder, name);
        float secondsPerFrame = app.getSecondsPerFrame();
        MediaItem music = app.getMusicData();
        // The music item's title holds the song's file path; a missing item, title or file gives a
        // video without sound.
        File mp3 = music != null && music.title != null ? new File(music.title) : null;
        if (mp3 != null && mp3.exists()) {
            File silent = new File(StorageDirs.tempVideoDir, "video.mp4");
            encode(frames, silent, secondsPerFrame);
            // Duration is frames × secondsPerFrame / 30, the inverse of encode's frame rate: e.g.
            // 60 frames at 3 s last 6 s.
            addMusic(silent, mp3, output, frames.size() * secondsPerFrame / 30.0);
        } else {
            encode(frames, output, secondsPerFrame);
        }

        // Posted to the main thread so the listener can touch views; stopSelf runs only after the
        // listener has been called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ExportListener listener = App.getInstance().getExportListener();
                if (listener != null) {
                    listener.onExportFinished(output.getAbsolutePath());
                }
                stopSelf(startId);
            }
        });
    }

    /**
     * Writes each frame, with the chosen overlay frame drawn over it, as a JPEG in tempVideoDir.
     */
    private List<File> render(List<String> paths) throws IOException {
        File dir = StorageDirs.tempVideoDir;
        dir.mkdirs();
        // Files left from an earlier export are deleted, so the folder holds only this run's
        // frames.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                StorageDirs.deleteFile(file);
            }
        }
        Bitmap overlay = null;
        // A missing overlay file is not an error; the frames are then written without one.
        if (App.getInstance().getFrame() != -1 && new File(StorageDirs.framePath).exists()) {
            overlay = BitmapFactory.decodeFile(StorageDirs.framePath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A mutable decode lets a Canvas draw the overlay straight into the photo.
        options.inMutable = true;
        List<File> frames = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i), options);
            if (overlay != null) {
                // The overlay is stretched to each frame's full size, whatever its own aspect
                // ratio.
                new Canvas(bitmap).drawBitmap(overlay, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            // Zero-padded names keep file order equal to frame order, e.g. frame 7 is 00007.jpg.
            File file = new File(dir, String.format(Locale.US, "%05d.jpg", i));
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            bitmap.recycle();
            frames.add(file);
            ExportListener listener = App.getInstance().getExportListener();
            if (listener != null) {
                // Percent of frames done, e.g. the 15th of 60 reports 25.
                listener.onRenderProgress((i + 1) * 100f / paths.size());
            }
        }
        if (overlay != null) {
            overlay.recycle();
        }
        return frames;
    }

    /**
     * Encodes the frames at 30 frames per secondsPerFrame seconds, e.g. 10 fps at 3 s and 7.5 fps
     * at 4 s.
     */
    private void encode(List<File> frames, File video, float secondsPerFrame) throws IOException {
        FileChannelWrapper channel = NIOUtils.writableChannel(video);
        try {
            // Multiplying by 100 keeps two decimals of secondsPerFrame in the integer denominator,
            // e.g. 2.5 s gives 3000/250 = 12 fps.
            Rational fps = Rational.R(3000, Math.round(secondsPerFrame * 100));
            AndroidSequenceEncoder encoder = new AndroidSequenceEncoder(channel, fps);
            for (int i = 0; i < frames.size(); i++) {
                // Frames are read back one at a time and recycled, so only one bitmap is held
                // while encoding.
                Bitmap bitmap = BitmapFactory.decodeFile(frames.get(i).getAbsolutePath());
                encoder.encodeImage(bitmap);
                bitmap.recycle();
                ExportListener listener = App.getInstance().getExportListener();
                if (listener != null) {
                    listener.onEncodeProgress((i + 1) * 100f / frames.size());
                }
            }
            // finish completes the MP4 before the channel is closed in finally.
            encoder.finish();
        } finally {
            NIOUtils.closeQuietly(channel);
        }
    }

    /**
     * Muxes the video with the MP3, cut to the video's length, into output.
     */
    private void addMusic(File video, File mp3, File output, double seconds) throws IOException {
        Movie movie = MovieCreator.build(video.getAbsolutePath());
        // A song from the device may begin with an ID3v2 tag, or inside a frame where the trim cut it,
        // and mp4parser reads frames only: start it at the first offset from which they read.
        FileDataSourceImpl source = new FileDataSourceImpl(mp3);
        MP3TrackImpl mp3Track = null;
        // Tries each byte offset in turn until the track parses; once the offset passes the file
        // size, the source is closed and the last error is thrown.
        for (long offset = 0; mp3Track == null; offset++) {
            source.position(offset);
            try {
                mp3Track = new MP3TrackImpl(source);
            } catch (IOException | NullPointerException e) {
                // NullPointerException: no frame at all from this offset on.
                if (offset >= source.size()) {
                    source.close();
                    throw e;
                }
            }
        }
        // mp4parser leaves the esds data read to its end, so no decoder config would be written,
        // and makes the samples before their sample entry, so the chunks would point at sample
        // description 0: rewind the one and re-make the samples with the entry.
        AudioSampleEntry entry = (AudioSampleEntry) mp3Track.getSampleEntries().get(0);
        entry.getBoxes(ESDescriptorBox.class).get(0).getData().rewind();
        final List<Sample> mp3Samples = new ArrayList<>();
        for (Sample sample : mp3Track.getSamples()) {
            // Each sample keeps its bytes; only its sample entry changes.
            mp3Samples.add(new SampleImpl(sample.asByteBuffer(), entry));
        }
        Track audio = new WrappingTrack(mp3Track) {
            @Override
            public List<Sample> getSamples() {
                return mp3Samples;
            }
        };
        // Samples needed to cover the video, rounded up: e.g. 6 s at timescale 44100 gives
        // ceil(264600 / 1152) = 230.
        long samples = (long) Math.ceil(seconds * audio.getTrackMetaData().getTimescale() / MP3_FRAME_SAMPLES);
        // A song with no more samples than needed is added whole; a longer one keeps only its
        // first samples.
        if (samples < audio.getSamples().size()) {
            movie.addTrack(new ClippedTrack(audio, 0, samples));
        } else {
            movie.addTrack(audio);
        }
        Container container = new DefaultMp4Builder().build(movie);
        FileOutputStream out = new FileOutputStream(output);
        try {
            container.writeContainer(out.getChannel());
        } finally {
            out.close();
            // Runs even when writing fails, so the tracks are closed in every case.
            for (Track track : movie.getTracks()) {
                track.close();
            }
        }
    }
}
