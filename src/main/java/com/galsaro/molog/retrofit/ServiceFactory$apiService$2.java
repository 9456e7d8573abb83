package com.galsaro.molog.retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Arity 0 matches Function0. Builds the ApiService from the shared Retrofit instance.
 */
final class ServiceFactory$apiService$2 extends Lambda implements Function0 {
    public static final ServiceFactory$apiService$2 INSTANCE = new ServiceFactory$apiService$2();

    public ServiceFactory$apiService$2() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return (ApiService) ServiceFactory.retrofit.create(ApiService.class);
    }
}
