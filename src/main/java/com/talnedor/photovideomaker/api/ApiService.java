/*
 * Declares the one catalog endpoint: a GET on json/ under the base URL that sends the caller's
 * Authorization value and parses the reply into a CategoryResponse.
 */
package com.talnedor.photovideomaker.api;

import com.talnedor.photovideomaker.model.response.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface ApiService {
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("json/")
    Call<CategoryResponse> fetchCatalog(@Header("Authorization") String authorization);
}
