// Stand-in for the PRDownloader library's OnDownloadListener.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
