package com.talnedor.photovideomaker.model;

/**
 * Lightweight value holder used by the editors/players.
 */
public class MediaItem {
    /**
     * The fields are public and set directly. Only title has an accessor.
     */
    public long durationMs;
    public String filePath;
    public String title;
    public String thumbPath;
    public long fileSize;

    public String getTitle() {
        return this.title;
    }
}
