// Stand-in for the PRDownloader library's OnPauseListener (nothing pauses in this stand-in).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
