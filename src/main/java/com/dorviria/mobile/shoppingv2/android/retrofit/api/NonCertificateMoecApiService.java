/*
 * Queries the checkAppFunction endpoint, relative to the base URL, sending CheckAppFunctionParams
 * as the body and emitting the CheckAppFunctionResult once the Observable is subscribed.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionParams;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface NonCertificateMoecApiService {

    @POST("system/checkAppFunction.moec")
    Observable<CheckAppFunctionResult> checkAppFunction(@Body CheckAppFunctionParams params);
}
