/*
 * Declares Retrofit suspend endpoints under the api/moecapp/ prefix for goods detail, related
 * category, extra goods info, hot search keywords and member center UI. Each call posts its
 * argument as the converted request body. The Continuation then resumes with an ApiResult of the
 * parsed model. DefaultImpls lets Java callers omit the map for getMemberCenterUiV2, in which case
 * an empty HashMap is posted instead.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams;
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult;
import com.dorviria.mobile.domain.data.model.search.HotKeywordListParameter;
import com.dorviria.mobile.domain.data.model.search.HotKeywordListResult;

import java.util.HashMap;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface GoodsApi {

    /**
     * Holds the default-argument helper for getMemberCenterUiV2.
     */
    abstract class DefaultImpls {
        /**
         * Bit 0 of i marks the map as omitted. For example, i = 1 sends a new empty HashMap, while
         * i = 0 forwards the caller's map, even null. A non-null obj throws before any call is
         * made.
         */
        public static Object getMemberCenterUiV2Default(GoodsApi goodsApi, HashMap hashMap, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberCenterUiV2");
            }
            if ((i & 1) != 0) {
                hashMap = new HashMap<>();
            }
            return goodsApi.getMemberCenterUiV2(hashMap, continuation);
        }
    }

    /**
     * Shares both GoodsInfoParameter and GoodsInfoCommonResult with getGoodsRelatedCategory; only
     * the path differs.
     */
    @retrofit2.http.POST("api/moecapp/getAdditionalGoodsInfo")
    Object getAdditionalGoodsInfo(@retrofit2.http.Body GoodsInfoParameter goodsInfoParameter, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * The detail call uses its own GoodsDetailParams and returns the fuller GoodsInfoResult rather
     * than the common result.
     */
    @retrofit2.http.POST("api/moecapp/getGoodsDetailV5")
    Object getGoodsDetailV5(@retrofit2.http.Body GoodsDetailParams goodsDetailParams, Continuation<? super ApiResult<GoodsInfoResult>> continuation);

    @retrofit2.http.POST("api/moecapp/getGoodsRelatedCategory")
    Object getGoodsRelatedCategory(@retrofit2.http.Body GoodsInfoParameter goodsInfoParameter, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * The path holds api twice, once in the shared prefix and once before search. Both parts are
     * needed to reach this endpoint.
     */
    @retrofit2.http.POST("api/moecapp/api/search/hotKeywordList")
    Object getHotKeywordList(@retrofit2.http.Body HotKeywordListParameter hotKeywordListParameter, Continuation<? super ApiResult<HotKeywordListResult>> continuation);

    /**
     * The body is a raw HashMap<String, String>, so the type does not fix which keys are sent.
     */
    @retrofit2.http.POST("api/moecapp/getMemberCenterUiInfoV2")
    Object getMemberCenterUiV2(@retrofit2.http.Body HashMap<String, String> hashMap, Continuation<? super ApiResult<MemberCenterUiResult>> continuation);
}
