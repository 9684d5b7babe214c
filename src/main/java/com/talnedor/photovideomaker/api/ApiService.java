package com.talnedor.photovideomaker.api;

import com.talnedor.photovideomaker.model.response.CategoryResponse;

import h.y.g_2;
import h.y.h_2;
import h.y.k;

/**
 * The caller supplies the authorization value on every call. Nothing in this interface adds it.
 */
public interface ApiService {
    @h_2("Content-Type:application/x-www-form-urlencoded")
    @k("json/")
    h.b_2<CategoryResponse> fetchCatalog(@g_2("Authorization") String authorization);
}
