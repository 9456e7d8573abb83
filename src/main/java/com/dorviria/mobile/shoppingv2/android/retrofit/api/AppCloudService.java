/*
 * Declares Retrofit POST endpoints for goods info, related categories, category keywords, hot
 * keywords, member-center UI data, tabs and limited-buy lists. Each method sends its one argument
 * as the request body and returns an RxJava 3 Observable. The Retrofit instance therefore needs an
 * RxJava 3 call adapter and a body converter. No path starts with a slash, so each one is resolved
 * beneath the base URL's own path.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult;
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiInfoResult;
import com.dorviria.mobile.domain.data.model.search.HotKeywordListParameter;
import com.dorviria.mobile.domain.data.model.search.HotKeywordListResult;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryParams;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryResult;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface AppCloudService {
    /**
     * This method and the next two take the same GoodsInfoParameter, so a field added to that
     * class is sent to all three endpoints.
     */
    @POST("api/moecapp/getAdditionalGoodsInfo")
    Observable<GoodsInfoCommonResult> getAdditionalGoodsInfo(@Body GoodsInfoParameter parm);

    @POST("api/moecapp/getGoodsRelatedCategory")
    Observable<GoodsInfoCommonResult> getGoodsRelatedCategory(@Body GoodsInfoParameter parm);

    /**
     * Takes the same parameter as the goods-info calls but returns KeyWordForCategoryResult
     * instead of GoodsInfoCommonResult.
     */
    @POST("api/moecapp/getKeywordForCategory")
    Observable<KeyWordForCategoryResult> getKeywordForCategory(@Body GoodsInfoParameter parm);

    @POST("api/moecapp/api/search/hotKeywordList")
    Observable<HotKeywordListResult> hotKeywordList(@Body HotKeywordListParameter parm);

    /**
     * The body is a plain string map, so the compiler does not check its keys and values. The path
     * sits under api/moec and ends in .moec, unlike the other paths here.
     */
    @POST("api/moec/getMemberCenterUiInfo.moec")
    Observable<MemberCenterUiInfoResult> getMemberCenterUiResult(@Body HashMap<String, String> parm);

    @POST("api/moecapp/api/goods/getTabsV3")
    Observable<TabsQueryResult> getTabs(@Body TabsQueryParams parm);

    @POST("api/moecapp/api/limitBuy/listV2")
    Observable<LimitBuyListResult> getLimitBuyList(@Body LimitBuyListParameter parm);
}
