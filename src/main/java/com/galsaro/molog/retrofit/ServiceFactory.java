/*
 * Builds one Gson, one OkHttpClient and one Retrofit instance that combines them, all in static
 * fields. It hands out an ApiService that is created on first access through a lazy delegate.
 */
package com.galsaro.molog.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceFactory {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    private static final com.google.gson.Gson gson = new GsonBuilder().create();

    private static final OkHttpClient client = new OkHttpClient.Builder().build();

    /**
     * Package-private so that ApiServiceInitializer can call create on it. gson and client are
     * declared above it, so they are already set when this initializer runs. The base URL ends in
     * a slash, which Retrofit needs in order to resolve relative paths such as whoisip/whoisip.
     */
    static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api2.shop.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build();

    private ServiceFactory() {
    }

    private static final Lazy apiService$delegate = LazyKt.lazy(ApiServiceInitializer.INSTANCE);

    public final ApiService getApiService() {
        Object value = apiService$delegate.getValue();
        // A null value throws here, naming the getter, before the cast is reached.
        Intrinsics.checkNotNullExpressionValue(value, "<get-apiService>(...)");
        return (ApiService) value;
    }
}
