/*
 * Lazily builds a single Retrofit for the accounts API and hands the same one to every caller.
 * Each request passes through HostRedirect inside OkHttp.
 */
package com.cyvevel.accountshelper.api;

import com.gartafen.music.network.HostRedirect;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The accounts API client: Retrofit with RxJava 1 calls and Gson bodies. Built once.
 */
public class ApiClient {

    public static final String BASE_URL = "https://accounts.service.example/";

    private static Retrofit retrofit;

    /**
     * synchronized so two threads making the first call still build only one instance.
     */
    public static synchronized Retrofit getClient() {
        // Built on the first call only, so the base URL and interceptor stay fixed from then on.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
