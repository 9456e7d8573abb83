package api.service;

import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityParam;
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsParam;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

/**
 * Both are suspend functions under momoSearchCloud/moec. The Object return may be the suspension
 * marker rather than the ApiResult.
 */
public interface TrackBrandApi {
    @ee0.o_2("momoSearchCloud/moec/brandActivitys")
    Object brandActivitys(@ee0.a_2 BrandActivityParam brandActivityParam, Continuation<? super ApiResult<BrandActivityResult>> continuation);

    @ee0.o_2("momoSearchCloud/moec/trackBrandGoods")
    Object trackBrandGoods(@ee0.a_2 TrackBrandGoodsParam trackBrandGoodsParam, Continuation<? super ApiResult<TrackBrandGoodsResult>> continuation);
}
