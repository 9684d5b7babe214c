/*
 * Song download callbacks keyed by id; onDownload also receives a status TextView.
 */
package com.talnedor.photovideomaker.listener;

import android.widget.TextView;

public interface DownloadListener {
    void onSelect(String id);

    void onPlay(String id);

    void onDownload(String url, String id, TextView status);
}
