package com.galsaro.molog.retrofit;

import bc0.OkHttpClient;

import be0.Retrofit;

import cb0.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de0.GsonConverterFactory;

import oa0.Lazy;
import oa0.LazyKt;

public final class ServiceFactory {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    private static final com.google.gson.Gson gson = new GsonBuilder().b();

    private static final OkHttpClient client = new OkHttpClient.Builder().b();

    /**
     * Same value as BuildConfig.AWS_URL, so change both together. Retrofit requires the trailing
     * slash for relative paths to resolve.
     */
    static final Retrofit retrofit = new Retrofit.Builder()
            .d("https://api2.shop.example/")
            .b(GsonConverterFactory.f(gson))
            .g(client)
            .e();

    private ServiceFactory() {
    }

    /**
     * The ApiService is built on first getApiService call and reused after that.
     */
    private static final Lazy apiService$delegate = LazyKt.a(ServiceFactory$apiService$2.INSTANCE);

    public final ApiService getApiService() {
        Object value = apiService$delegate.getValue();
        Intrinsics.g(value, "<get-apiService>(...)");
        return (ApiService) value;
    }
}
