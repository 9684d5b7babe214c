package com.talnedor.photovideomaker.api;

import com.talnedor.photovideomaker.config.AppConfig;

import f.c0;
import f.u;
import f.x;

import h.s;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static s retrofit;

    /**
     * The instance is built on the first call and kept in the static field. Later calls return
     * that same instance.
     */
    public static s getRetrofit() {
        if (retrofit == null) {
            f.h0.a_2 loggingInterceptor = new f.h0.a_2();
            loggingInterceptor.d(f.h0.a_2.a_3.BODY);
            x.b_2 unusedClientBuilder = new x.b_2();
            unusedClientBuilder.a(loggingInterceptor);
            unusedClientBuilder.b();
            s.b_2 builder = new s.b_2();
            builder.b(AppConfig.BASE_URL);
            builder.f(createHttpClient());
            builder.a(h.x.a.a_2.f());
            retrofit = builder.d();
        }

        return retrofit;
    }

    /**
     * Each call builds a new client with its own interceptors.
     */
    private static x createHttpClient() {
        x.b_2 httpClientBuilder = new x.b_2();
        // All three timeouts are 6000 seconds, which is 100 minutes each.
        httpClientBuilder.d(6000L, TimeUnit.SECONDS);
        httpClientBuilder.g(6000L, TimeUnit.SECONDS);
        httpClientBuilder.f(6000L, TimeUnit.SECONDS);
        f.h0.a_2 addInterceptor = new f.h0.a_2();
        addInterceptor.d(f.h0.a_2.a_3.BODY);
        httpClientBuilder.e().add(addInterceptor);
        httpClientBuilder.e().add(new u() {
            @Override
            public c0 a(u.a_2 chain) throws IOException {
                // The request is passed on unchanged.
                c0 response = chain.c(chain.k());
                c0.a_2 newBuilder = response.t();
                newBuilder.i("Cache-Control", "only-if-cached");
                newBuilder.c();
                return response;
            }
        });
        return httpClientBuilder.b();
    }
}
