package com.talnedor.photovideomaker.model.response;

import java.util.List;

public class CategoryResponse {
    @c.d.d.v.a_2
    @c.d.d.v.c_2("data")
    public List<Category> categories = null;
}
