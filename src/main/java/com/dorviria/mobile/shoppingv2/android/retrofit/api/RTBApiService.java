/*
 * Sends tracking hits as GET requests to the base URL's tags endpoint, each carrying ck as a query
 * parameter and returning the raw response body as a String.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface RTBApiService {

    /**
     * Retrofit keeps the fixed query string from the path and appends ck after it, URL-encoded; a
     * null ck is left out.
     */
    @GET("tags?type=none&ckt=AAID&id=pr_PLACEHOLDER_ID")
    Observable<String> sendRTBEDM(@Query("ck") String ck);

    @GET("tags?type=none&ckt=AAID&id=pr_PLACEHOLDER_ID_home")
    Observable<String> sendRTBMainPage(@Query("ck") String ck);

    /**
     * These calls share one fixed query and differ only in method name, so the caller-supplied id
     * alone tells them apart; the purchase call also sends cd=true.
     */
    @GET("tags?type=none&ckt=AAID")
    Observable<String> sendRTBCategories(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    Observable<String> sendRTBProduct(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    Observable<String> sendRTBAddToShoppingCart(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID")
    Observable<String> sendRTBShoppingCart(@Query("ck") String ck, @Query("id") String id);

    @GET("tags?type=none&ckt=AAID&cd=true")
    Observable<String> sendRTBPurchase(@Query("ck") String ck, @Query("id") String id);
}
