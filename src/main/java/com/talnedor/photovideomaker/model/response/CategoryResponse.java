/*
 * Top-level Gson model for the catalog reply; categories stays null when the JSON has no "data"
 * key.
 */
package com.talnedor.photovideomaker.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    @Expose
    @SerializedName("data")
    public List<Category> categories = null;
}
