/*
 * Declares a single Retrofit suspend endpoint that posts the parameter as the request body and
 * resumes the continuation with the WhoIsIpResult.
 */
package com.galsaro.molog.retrofit;

import com.galsaro.molog.data.WhoIsIpParameter;
import com.galsaro.molog.data.WhoIsIpResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ApiService {

    @POST("whoisip/whoisip")
    Object getIpLocation(@Body WhoIsIpParameter param, Continuation<? super WhoIsIpResult> continuation);

}
