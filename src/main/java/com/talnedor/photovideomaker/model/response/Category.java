/*
 * Gson model for one catalog category: its icon, name and themes, each read from the JSON key
 * shown.
 */
package com.talnedor.photovideomaker.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    @Expose
    @SerializedName("Icon")
    public String icon;
    public boolean visible;
    @Expose
    @SerializedName("Category_Name")
    public String categoryName;
    @Expose
    @SerializedName("videos")
    public List<Theme> themes = null;
}
