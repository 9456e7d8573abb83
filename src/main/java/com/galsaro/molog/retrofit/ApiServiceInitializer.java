/*
 * Zero-argument Kotlin lambda that ServiceFactory hands to its lazy delegate; each call builds an
 * ApiService implementation from the shared Retrofit instance.
 */
package com.galsaro.molog.retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ApiServiceInitializer extends Lambda implements Function0 {
    public static final ApiServiceInitializer INSTANCE = new ApiServiceInitializer();

    public ApiServiceInitializer() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return (ApiService) ServiceFactory.retrofit.create(ApiService.class);
    }
}
