/*
 * Handles taps on the trim dialog's play button. It drives the activity's shared mediaPlayer from
 * the static seekStart, and passes itself to SegmentLoopRunnable, which reads mediaPlayer and
 * durationMs through it.
 */
package com.talnedor.photovideomaker.activity;

import android.view.View;
import android.widget.ImageView;

import com.photovideo.birthdayvideomaker.R;

/**
 * Toggles segment playback. Starting always seeks to seekStart and starts a fresh
 * SegmentLoopRunnable thread, kept in loopThread. Pausing, or closing the trim dialog, interrupts
 * loopThread.
 */
class SegmentPlayListener implements View.OnClickListener {
    final MusicListActivity activity;
    final ImageView play;
    final long durationMs;
    /**
     * Null until the first start; the dismiss listener checks for null before interrupting it.
     */
    Thread loopThread;

    SegmentPlayListener(MusicListActivity activity, ImageView play, long durationMs, Thread loopThread) {
        this.activity = activity;
        this.play = play;
        this.durationMs = durationMs;
        this.loopThread = loopThread;
    }

    @Override
    public void onClick(View view) {
        // The choice rests on isPlaying, not the icon, so after completion a tap restarts from
        // seekStart.
        if (!this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.seekTo((int) MusicListActivity.seekStart);
            this.activity.mediaPlayer.start();
            this.play.setImageResource(R.drawable.icon_pause);
            (this.loopThread = new Thread(new SegmentLoopRunnable(this))).start();
            return;
        }
        this.activity.mediaPlayer.pause();
        // The loop thread may have already returned at seekEnd; interrupting it then does nothing.
        if (this.loopThread != null) {
            this.loopThread.interrupt();
        }
        this.play.setImageResource(R.drawable.icon_play);
    }
}
