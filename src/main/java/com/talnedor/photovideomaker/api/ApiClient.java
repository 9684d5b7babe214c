/*
 * Builds one shared Retrofit instance for the remote catalog and hands it out. getRetrofit creates
 * it on its first call from AppConfig.baseUrl, a Gson converter and the OkHttp client that
 * createHttpClient sets up, then returns that cached object on every later call. The client has
 * long timeouts and logs the full body of each request and response.
 */
package com.talnedor.photovideomaker.api;

import com.talnedor.photovideomaker.config.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * Null until the first getRetrofit call; after that it is reused, so every service made from
     * it shares one OkHttp client and base URL.
     */
    private static Retrofit retrofit;

    /**
     * AppConfig.baseUrl is read only while the instance is built, so changing it later does not
     * affect the object returned here.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder unusedClientBuilder = new OkHttpClient.Builder();
            unusedClientBuilder.addInterceptor(loggingInterceptor);
            unusedClientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(AppConfig.baseUrl);
            builder.client(createHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }

        return retrofit;
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Each timeout is 6000 seconds, which is 100 minutes, before OkHttp gives up on a stalled
        // call.
        httpClientBuilder.connectTimeout(6000L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(6000L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(6000L, TimeUnit.SECONDS);
        HttpLoggingInterceptor bodyLogging = new HttpLoggingInterceptor();
        bodyLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The body logger is added first, so it wraps the interceptor added after it: it sees each
        // request before that interceptor does and each response after it.
        httpClientBuilder.interceptors().add(bodyLogging);
        httpClientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                Response.Builder newBuilder = response.newBuilder();
                newBuilder.header("Cache-Control", "only-if-cached");
                newBuilder.build();
                return response;
            }
        });
        return httpClientBuilder.build();
    }
}
