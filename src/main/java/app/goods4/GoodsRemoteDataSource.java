/*
 * Declares the remote calls for goods data: goods info and its refresh, instant status, lookups by
 * goods code, recommendations, short share links, brand info and brand tracking, and MarCo events.
 * Every method takes a Continuation as its last argument and returns Object, matching Kotlin's
 * suspend-function calling convention. Java callers therefore supply the continuation that
 * receives the result. They may get the coroutine suspension marker back instead of a value, and
 * result types are left as Object here.
 */
package app.goods4;

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData;
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam;

import kotlin.coroutines.Continuation;

public interface GoodsRemoteDataSource {

    Object getGoodsInfo(GoodsInfoData param,
                        Continuation continuation);

    Object getInstantGoodsStatus(InstantGoodsStatusParam param,
                                 Continuation continuation);

    Object getGoodsCodeInfo(String goodsCode,
                            Continuation continuation);

    Object sendMarCoEvent(String eventType,
                          MarCoEventParam param,
                          Continuation continuation);

    Object getShortShareUrl(ShortShareUrlParam url,
                            Continuation continuation);

    Object getGoodsRecommendation(String goodsCode,
                                  Continuation continuation);

    Object getGoodsData(GoodsDataParameter param,
                        Continuation continuation);

    Object refreshGoodsInfo(GoodsInfoData goodsInfo,
                            Continuation continuation);

    Object getBrandInfo(String goodsPgcode,
                        Continuation continuation);

    Object addTrackBrand(AddTrackBrandParam param,
                         Continuation continuation);

}
