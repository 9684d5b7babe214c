/*
 * Progress percentages arrive on ExportService's worker thread; the finished path arrives on the
 * main thread.
 */
package com.talnedor.photovideomaker.listener;

public interface ExportListener {
    void onRenderProgress(float progress);

    void onEncodeProgress(float progress);

    void onExportFinished(String outputPath);
}
