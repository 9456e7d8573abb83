/*
 * Adds goods to the shopping cart by POSTing a NewAddCartParam; the leading slash makes the path
 * resolve from the base URL's host root.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.newcart.NewAddCartParam;
import com.dorviria.mobile.domain.data.model.newcart.NewAddCartResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface NewCartService {

    @POST("/api/shoppingcart/modify/addGoods")
    Observable<NewAddCartResult> addGoods(@Body NewAddCartParam newAddCartParam);
}
