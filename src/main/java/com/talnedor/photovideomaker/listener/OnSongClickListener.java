/*
 * Song callbacks: a selected name, or a download request with its url and play and pause views.
 */
package com.talnedor.photovideomaker.listener;

import android.widget.ImageView;

public interface OnSongClickListener {
    void onSongSelected(String songName);

    void onDownloadClick(String url, String songName, ImageView play, ImageView pause);
}
