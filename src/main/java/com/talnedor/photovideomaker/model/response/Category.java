package com.talnedor.photovideomaker.model.response;

import java.util.List;

public class Category {
    @c.d.d.v.a_2
    @c.d.d.v.c_2("Icon")
    public String icon;
    /**
     * This is the only field without a serialized-name annotation.
     */
    public boolean visible;
    @c.d.d.v.a_2
    @c.d.d.v.c_2("Category_Name")
    public String categoryName;
    /**
     * themes starts as null, so check it before iterating.
     */
    @c.d.d.v.a_2
    @c.d.d.v.c_2("videos")
    public List<Theme> themes = null;
}
