/*
 * Fetches app-config.json from the base URL with a GET that has no parameters.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.system.AppConfigResult;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

public interface AppConfigService {
    @GET("app-config.json")
    Observable<AppConfigResult> getAppConfig();
}
