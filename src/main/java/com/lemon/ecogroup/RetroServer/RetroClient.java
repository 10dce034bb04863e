package com.lemon.ecogroup.RetroServer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the web API client once. The base URL is the system property ecogroup.api.url, by default
 * this machine's loopback.
 */
public class RetroClient {
    private static final String BASE_URL = System.getProperty("ecogroup.api.url", "http://127.0.0.1:8095/");
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
