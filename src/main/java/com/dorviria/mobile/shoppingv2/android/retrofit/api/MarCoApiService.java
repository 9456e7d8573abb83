package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import wq.l_2;

public interface MarCoApiService {
    @POST
    l_2<String> sendMarCoEvent(@Url String url, @Body MarCoEventParam params);
}
