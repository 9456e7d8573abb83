/*
 * Declares two Retrofit suspend endpoints under momoSearchCloud/moec/. One fetches brand
 * activities and one fetches tracked brand goods. Each posts its parameter as the body and resumes
 * with an ApiResult of the matching result model.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityParam;
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsParam;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface TrackBrandApi {
    @retrofit2.http.POST("momoSearchCloud/moec/brandActivitys")
    Object brandActivitys(@retrofit2.http.Body BrandActivityParam brandActivityParam, Continuation<? super ApiResult<BrandActivityResult>> continuation);

    @retrofit2.http.POST("momoSearchCloud/moec/trackBrandGoods")
    Object trackBrandGoods(@retrofit2.http.Body TrackBrandGoodsParam trackBrandGoodsParam, Continuation<? super ApiResult<TrackBrandGoodsResult>> continuation);
}
