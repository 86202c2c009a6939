/*
 * Builds a new Retrofit instance for the given base URL, converting JSON bodies with Gson; each
 * call creates a fresh one.
 */
package com.Brarotro.social.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
