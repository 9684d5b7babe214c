/*
 * Polls listener.activity.mediaPlayer until its position reaches the static seekEnd. It then moves
 * playback to the last millisecond of the track, so playback ends and the completion listener from
 * showTrimDialog rewinds to seekStart.
 */
package com.talnedor.photovideomaker.activity;

class SegmentLoopRunnable implements Runnable {
    final SegmentPlayListener listener;

    SegmentLoopRunnable(SegmentPlayListener listener) {
        this.listener = listener;
    }

    // Busy-waits until playback reaches the end of the selected range, or until interrupted.
    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            if (this.listener.activity.mediaPlayer.getCurrentPosition() >= MusicListActivity.seekEnd) {
                this.listener.activity.mediaPlayer.pause();
                this.listener.activity.mediaPlayer.seekTo(((int) this.listener.durationMs) - 1);
                this.listener.activity.mediaPlayer.start();
                return;
            }
        }
    }
}
