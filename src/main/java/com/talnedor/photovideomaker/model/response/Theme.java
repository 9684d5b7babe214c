/*
 * Gson model for one theme inside a category's "videos" array: its id, small thumbnail, name and
 * sound file, each mapped from the JSON key shown beside it.
 */
package com.talnedor.photovideomaker.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("Thumbnail_Small")
    public String thumbnailSmall;
    @Expose
    @SerializedName("Theme_Name")
    public String themeName;
    @Expose
    @SerializedName("SoundFileFull")
    public String soundFile;
}
