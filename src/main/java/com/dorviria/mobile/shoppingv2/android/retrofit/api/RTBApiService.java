package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import wq.l_2;

public interface RTBApiService {

    /**
     * The id is fixed in the path, so only ck varies.
     */
    @GET("tags?type=none&ckt=AAID&id=pr_PLACEHOLDER_ID")
    l_2<String> sendRTBEDM(@Query("ck") String ck);

    @GET("tags?type=none&ckt=AAID&id=pr_PLACEHOLDER_ID_home")
    l_2<String> sendRTBMainPage(@Query("ck") String ck);

    @GET("tags?type=none&ckt=AAID")
    l_2<String> sendRTBCategories(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    l_2<String> sendRTBProduct(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    l_2<String> sendRTBAddToShoppingCart(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    l_2<String> sendRTBShoppingCart(@Query("ck") String ck, @Query("id") String id);

    /**
     * This call is the only one that always sends cd=true.
     */
    @GET("tags?type=none&ckt=AAID&cd=true")
    l_2<String> sendRTBPurchase(@Query("ck") String ck, @Query("id") String id);
}
