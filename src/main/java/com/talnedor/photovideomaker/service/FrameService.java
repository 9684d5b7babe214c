/*
 * Builds transition frames on a FramePass thread and publishes them through App.videoImages,
 * App.framesComplete and processFinished. Each start stops any running pass, clears the list and
 * the flags, and starts a new pass for the theme named in the "selected_theme" extra, so only one
 * pass is referenced at a time. A pass that writes every frame, or reaches app.frameLimit, sets
 * both flags and stops the service; a stopped pass leaves them false. ExportService waits on
 * framesComplete before it reads the list.
 */
package com.talnedor.photovideomaker.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Log;

import com.talnedor.photovideomaker.App;
import com.talnedor.photovideomaker.selection.IndexedPath;
import com.talnedor.photovideomaker.storage.StorageDirs;
import com.talnedor.photovideomaker.util.transition.TransitionMasks.TransitionStyle;
import com.talnedor.photovideomaker.util.transition.TransitionType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Frame service: renders the transition frames between the picked photos into the theme's temp
 * folder and appends each frame path to App.videoImages as soon as it is written, so the preview
 * can play them while the pass goes on.
 */
public class FrameService extends Service {
    private static final String TAG = "FrameService";
    /**
     * Frames per photo gap, the preview seekbar's steps per gap.
     */
    private static final int FRAMES_PER_GAP = 30;

    /**
     * False while a pass runs, true once a pass has written all its frames.
     */
    public static boolean processFinished;

    private FramePass pass;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This has to come before the clear below: once stopPass returns, the old pass can no
        // longer append, so the cleared list stays empty until the new pass writes.
        stopPass();
        App app = App.getInstance();
        String theme = intent.getStringExtra("selected_theme");
        // Frames a stopped pass appended before its stop belong to the old settings.
        app.videoImages.clear();
        App.framesComplete = false;
        processFinished = false;
        // An absent or unknown theme name makes valueOf throw here, before any pass starts.
        pass = new FramePass(TransitionType.valueOf(theme), startId);
        pass.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopPass();
        super.onDestroy();
    }

    /**
     * Flags the running pass to end. It is set under the frame list's lock, so a stopped pass adds
     * no frame afterwards.
     */
    private void stopPass() {
        if (pass != null) {
            synchronized (App.getInstance().videoImages) {
                // stopped is volatile, so the pass also sees it at its unlocked check before
                // drawing.
                pass.stopped = true;
            }
            pass = null;
        }
    }

    /**
     * Decodes a photo, sampled down to no less than the video size, and centre-crops it to
     * exactly width x height. A photo that can't be decoded gives a black frame.
     */
    private static Bitmap loadPhoto(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the next halving still covers the frame on both sides: e.g. a
        // 4000×3000 photo for a 720×1280 frame stops at 2, giving 2000×1500. If the bounds can't
        // be read, the loop never runs and sample stays 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap photo = BitmapFactory.decodeFile(path, options);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        if (photo != null) {
            // The largest part of the photo with the frame's aspect ratio, centred.
            float scale = Math.min(photo.getWidth() / (float) width, photo.getHeight() / (float) height);
            int cropWidth = Math.round(width * scale);
            int cropHeight = Math.round(height * scale);
            int left = (photo.getWidth() - cropWidth) / 2;
            int top = (photo.getHeight() - cropHeight) / 2;
            Rect src = new Rect(left, top, left + cropWidth, top + cropHeight);
            canvas.drawBitmap(photo, src, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            photo.recycle();
        }
        return result;
    }

    /**
     * One pass over the picked photos: FRAMES_PER_GAP frames per consecutive pair, the second photo
     * revealed through the gap's mask at progress (k + 1) / FRAMES_PER_GAP.
     */
    class FramePass extends Thread {
        private final TransitionType theme;
        private final int startId;
        volatile boolean stopped;

        FramePass(TransitionType theme, int startId) {
            this.theme = theme;
            this.startId = startId;
        }

        @Override
        public void run() {
            try {
                // Only a pass that ran to its end sets the flags and stops the service; a stopped
                // pass ends without doing either.
                if (render()) {
                    App.framesComplete = true;
                    processFinished = true;
                    stopSelf(startId);
                }
            } catch (IOException e) {
                Log.e(TAG, "Frame pass failed", e);
                stopSelf(startId);
            }
        }

        /**
         * Returns false when the pass was stopped before its end.
         */
        private boolean render() throws IOException {
            App app = App.getInstance();
            // A copy, so removals in the picker during the pass don't shift its photos.
            List<IndexedPath> photos = new ArrayList<>(app.getSelectedImages());
            List<TransitionStyle> styles = theme.getCompatibleTransitions();
            int width = App.videoWidth;
            int height = App.videoHeight;
            // One folder per theme; each pass numbers its files from 00000 and overwrites that
            // theme's earlier frames.
            File dir = new File(StorageDirs.tempDir, theme.name());
            dir.mkdirs();

            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            // With fewer than two photos there is no gap: nothing is loaded, the loop below does
            // not run, and the pass writes no frames but still reports success.
            Bitmap next = photos.size() > 1 ? loadPhoto(photos.get(0).path, width, height) : null;
            int index = 0;
            try {
                for (int gap = 0; gap + 1 < photos.size(); gap++) {
                    // The previous gap's second photo is reused as this gap's first, so each photo
                    // is decoded once.
                    Bitmap first = next;
                    next = loadPhoto(photos.get(gap + 1).path, width, height);
                    // Styles repeat in order across gaps, e.g. with 3 styles, gap 4 uses style 1.
                    TransitionStyle style = styles.get(gap % styles.size());
                    for (int k = 0; k < FRAMES_PER_GAP; k++) {
                        if (stopped) {
                            return false;
                        }
                        // Reaching the cap counts as a finished pass, not a stop.
                        if (app.videoImages.size() >= app.frameLimit) {
                            return true;
                        }
                        // Each frame repaints the whole first photo before clipping, so nothing
                        // from the previous frame remains. Progress runs from 1/30 to 30/30, e.g.
                        // k = 14 gives 0.5.
                        canvas.drawBitmap(first, 0f, 0f, null);
                        canvas.save();
                        canvas.clipPath(style.getMask(width, height, (k + 1) / (float) FRAMES_PER_GAP));
                        canvas.drawBitmap(next, 0f, 0f, null);
                        canvas.restore();

                        File file = new File(dir, String.format(Locale.US, "%05d.jpg", index++));
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } finally {
                            out.close();
                        }
                        // Checked again under the lock that stopPass takes, since stopped may have
                        // been set while this frame was being written.
                        synchronized (app.videoImages) {
                            if (stopped) {
                                return false;
                            }
                            app.videoImages.add(file.getAbsolutePath());
                        }
                    }
                    first.recycle();
                }
                return true;
            } finally {
                // The frame and the last photo are recycled on every exit, including stops and
                // errors.
                frame.recycle();
                if (next != null) {
                    next.recycle();
                }
            }
        }
    }
}
