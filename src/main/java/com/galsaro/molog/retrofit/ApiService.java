package com.galsaro.molog.retrofit;

import com.galsaro.molog.data.WhoIsIpParameter;
import com.galsaro.molog.data.WhoIsIpResult;

import ee0.Body;
import ee0.o_2;

import sa0.Continuation;

public interface ApiService {

    /**
     * The relative path resolves against the base URL set in ServiceFactory.
     */
    @o_2("whoisip/whoisip")
    Object getIpLocation(@Body WhoIsIpParameter param, Continuation<? super WhoIsIpResult> continuation);

}
