/*
 * Checks for a newer app version by POSTing AppUpdateParams to a path relative to the base URL,
 * emitting the AppUpdateResult once subscribed.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.system.AppUpdateParams;
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface NonCertificateAppCloudApiService {

    @POST("api/moecapp/api/system/checkAppVersionNewV2")
    Observable<AppUpdateResult> appUpdate2(@Body AppUpdateParams params);
}
