// Stand-in for the PRDownloader library's OnCancelListener: empty, as the callers implement no
// method and nothing cancels in this stand-in.
package com.downloader;

public interface OnCancelListener {
}
