package com.talnedor.photovideomaker.model.response;

public class Theme {
    /**
     * Every value is kept as a string, including Id. None is parsed here.
     */
    @c.d.d.v.a_2
    @c.d.d.v.c_2("Id")
    public String id;
    @c.d.d.v.a_2
    @c.d.d.v.c_2("Thumbnail_Small")
    public String thumbnailSmall;
    @c.d.d.v.a_2
    @c.d.d.v.c_2("Theme_Name")
    public String themeName;
    @c.d.d.v.a_2
    @c.d.d.v.c_2("SoundFileFull")
    public String soundFile;
}
