/*
 * Callback that receives the MediaItem of a tapped track.
 */
package com.talnedor.photovideomaker.listener;

import com.talnedor.photovideomaker.model.MediaItem;

public interface TrackClickListener {
    void onTrackClick(MediaItem track);
}
