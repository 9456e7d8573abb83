package api;

import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.common.CommonResultImpl;
import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.CheckNamePhoneRoot;
import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUsedRoot;
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailRoot;
import com.dorviria.mobile.domain.data.model.envelope.listinfo.EnvelopeInfo;
import com.dorviria.mobile.domain.data.model.envelope.param.CheckNameAndPhoneParam;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeInfoParam;
import com.dorviria.mobile.domain.data.model.envelope.param.RemoveUserParam;
import com.dorviria.mobile.domain.data.model.envelope.param.TakeEnvelopeParam;
import com.dorviria.mobile.domain.data.model.envelope.removeRecently.RemoveRecentlyUser;
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.SettingPriceThemeRoot;
import com.dorviria.mobile.domain.data.model.envelope.takeEnvelope.TakeEnvelopeRoot;
import com.dorviria.mobile.domain.data.model.galveria.AddressDataResult;
import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeParam;
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeResult;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabParam;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabResult;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsListParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqParam;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqResult;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesParams;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams;
import com.dorviria.mobile.domain.data.model.homepage.NewMainPageParams;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleParameter;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleResult;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsParam;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyRemoveTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTrackParameter;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyUseTypeDeletParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeResult;
import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;
import com.dorviria.mobile.domain.data.model.marco.MarCoLinkIdParam;
import com.dorviria.mobile.domain.data.model.member.ReceiveSwitchParams;
import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch;
import com.dorviria.mobile.domain.data.model.mpns.DeviceRegisterParams;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaParam;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaResult;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusParam;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusResult;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardParam;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardResult;
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter;
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchResult;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryParams;
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryResult;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult;
import com.dorviria.mobile.domain.data.model.user.LogoutResult;
import com.dorviria.mobile.domain.data.model.user.pushhistory.PushHistoryParameter;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult;
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 主要的呼叫API的介面，未按照業務分類
 */

public interface MainApiService {

    /**
     * This shares EnvelopeInfoParam with getEnvelopeInfo and getSettingPriceTheme, so a field
     * added to that class is sent to all three endpoints. Paths in this interface have no leading
     * slash, so Retrofit resolves them under the base URL's path. A leading "/" would discard that
     * prefix and call a different address.
     */
    @POST("getCommonlyUser")
    x90.e_2<CommonlyUsedRoot> getCommonlyUsedUser(@Body EnvelopeInfoParam parameter);

    /**
     * 個人資訊
     *
     * @param parameter 型別為紅包指令代碼
     */
    @POST("getEnvelopeInfo")
    x90.e_2<EnvelopeInfo> getEnvelopeInfo(@Body EnvelopeInfoParam parameter);

    /**
     * 每日優惠首頁資料
     *
     * @param parameter 型別為首頁指令代碼
     */
    @POST("goods/getMainPageV5")
    x90.e_2<MainPageResult> getMainPage(@Body NewMainPageParams parameter);

    /**
     * 每日優惠 v5 統一所有商品詳細瀏覽頁資料
     *
     * @param parameter 型別為商品詳細指令代碼
     */
    @POST("getGoodsSpecSplitInfo")
    x90.e_2<GoodsInfoResult> getGoodsSpecSplitInfo(@Body GoodsDetailParams.Data parameter);

    /**
     * 取得促銷商品
     *
     * @param promoDataParameter 型別為促銷商品指令代碼
     */
    @POST("getCategoryMainPageV2")
    x90.e_2<MainPageResult> getCategoryMainPage(@Body PromoDataParameter promoDataParameter);

    /**
     * Despite the "get" name, this is a POST. The request carries a ReceiveSwitchParams body.
     */
    @POST("mpns/receiveSwitch")
    x90.e_2<ReceiveSwitch> getPushReceiveSwitch(@Body ReceiveSwitchParams parameter);

    /**
     * This is the only GET here, and it takes no arguments, so this method adds neither a query
     * parameter nor a body to the request.
     */
    @GET("api/user/logout")
    x90.e_2<LogoutResult> logout();

    /**
     * This and the next three calls all take GoodsInfoParameter, as does getOnSaleNotifySwitch.
     * Changing that class changes the payload of every one of them.
     */
    @POST("getRecommendGoods")
    x90.e_2<GoodsInfoCommonResult> getRecommendGoods(@Body GoodsInfoParameter parameter);

    /**
     * The path string is what is sent, not the method name. Its spelling differs from
     * checkAdditionalGoods, and making it match would call another endpoint.
     */
    @POST("checkAddtionalGoods")
    x90.e_2<GoodsInfoCommonResult> checkAdditionalGoods(@Body GoodsInfoParameter parameter);

    @POST("addGoodsToShoppingCart")
    x90.e_2<GoodsInfoCommonResult> addGoodsToShoppingCart(@Body GoodsInfoParameter parameter);

    /**
     * [缺貨補貨通知]登錄補貨通知
     *
     * @param parameter 參數內容
     */
    @POST("goodsStockReplenishmentNotify")
    x90.e_2<GoodsInfoCommonResult> notifyGoodsStockReplenishment(@Body GoodsInfoParameter parameter);

    /**
     * The whole endpoint name is the path. Renaming the Java method has no effect on the request.
     */
    @POST("getTcustomerByCustNameAndOpenIdPhoneNumber")
    x90.e_2<CheckNamePhoneRoot> checkCustNameAndPhone(@Body CheckNameAndPhoneParam parameter);


    /**
     * 熱銷商品列表
     *
     * @param parameter 參數內容
     */
    @POST("hotSaleList")
    x90.e_2<HotSaleResult> getHotSaleList(@Body HotSaleParameter parameter);

    @POST("api/limitBuy/getLimitBuyTabsV2")
    x90.e_2<LimitBuyTabResult> getLimitBuyTabs();

    /**
     * [限時熱賣]-商品追蹤
     *
     * @param parameter 型別為商品編號
     */
    @POST("api/limitBuy/addFollowCnt")
    x90.e_2<LimitBuyAddTrackResult> addLimitBuyFollow(@Body LimitBuyTrackParameter parameter);

    /**
     * [熱銷]-取消商品追蹤
     *
     * @param parameter 型別為商品編號
     */
    @POST("api/limitBuy/decreaseFollowCnt")
    x90.e_2<LimitBuyRemoveTrackResult> decreaseLimitBuyFollow(@Body LimitBuyTrackParameter parameter);

    /**
     * This sits under the same "mpns/" prefix as receiveSwitch and FCMRegister. It answers with
     * the generic CommonResultImpl rather than a dedicated result type.
     */
    @POST("mpns/PushLogout")
    x90.e_2<CommonResultImpl> logoutPush(@Body PushHistoryParameter parameter);

    /**
     * 每耐購首頁目前的最新行銷活動資訊
     *
     * @return 首頁頁籤資料
     */
    @POST("api/goods/getTabsV3")
    x90.e_2<TabsQueryResult> getGoodsTabs(@Body TabsQueryParams parameter);

    @POST("getInstantGoodsStatus")
    x90.e_2<InstantGoodsStatusResult> getInstantGoodsStatus(@Body InstantGoodsStatusParam parameter);

    /**
     * This and the next two calls share HourDeliveryParam, so one request type yields three
     * different response types. A field change in that class reaches all three.
     */
    @POST("5hr/getHourDeliveryMainPage")
    x90.e_2<HourDeliveryResult> getHourDeliveryMainPage(@Body HourDeliveryParam parameter);

    @POST("5hr/getAddressDataMapping")
    x90.e_2<AddressDataResult> getAddressDataMapping(@Body HourDeliveryParam parameter);

    @POST("5hr/getAddressList")
    x90.e_2<AddressListResult> getAddressList(@Body HourDeliveryParam parameter);

    /**
     * Unlike the other "5hr/" calls above, this one has its own FiveHourTabParam.
     */
    @POST("5hr/getHourDeliveryTabs")
    x90.e_2<FiveHourTabResult> getHourDeliveryTabs(@Body FiveHourTabParam param);

    /**
     * 新增精選紅包
     *
     * @param param 參數內容
     * @return 狀態代號 & 狀態說明
     */
    @POST("takeRedEnvelope")
    x90.e_2<TakeEnvelopeRoot> takeRedEnvelope(@Body TakeEnvelopeParam param);

    /**
     * 查詢紅包儲值結果上限
     *
     * @param envelopeInfoParam 參數內容
     * @return 餘額查詢上限
     */
    @POST("settingPriceAndTheme")
    x90.e_2<SettingPriceThemeRoot> getSettingPriceTheme(@Body EnvelopeInfoParam envelopeInfoParam);

    /**
     * 刪除手機號碼
     *
     * @param env 參數內容
     * @return 成功與否的狀態碼
     */
    @POST("removeRecentlyUser")
    x90.e_2<RemoveRecentlyUser> removeRecentlyUser(@Body RemoveUserParam env);

    /**
     * Its types come from the galveria package, but the path has no "5hr/" prefix. Adding that
     * prefix would address a different endpoint.
     */
    @POST("removeCart")
    x90.e_2<RemoveCartItemResult> removeCart(@Body RemoveCartItemParam removeCartItemParam);

    /**
     * 取得收貨地址的編碼及 WH 資料
     *
     * @param DeliveryWhCodeParam 參數內容
     * @return 地址編碼 & 地址與倉庫代碼
     */
    @POST("5hr/getDeliveryWhCode")
    x90.e_2<DeliveryWhCodeResult> getDeliveryWhCode(@Body DeliveryWhCodeParam DeliveryWhCodeParam);


    /**
     * All "recycle/" calls share this prefix, and each has its own param and result pair.
     */
    @POST("recycle/getAllPostArea")
    x90.e_2<PostAreaResult> getAllPostArea(@Body PostAreaParam param);

    /**
     * [紅包查詢] 取得紅包查詢詳細頁面資料
     */
    @POST("getEnvelopeDetail")
    x90.e_2<EnvelopeDetailRoot> getEnvelopeDetail(@Body EnvelopeDetailParam paramEnvelopeDetail);

    /**
     * 取得最近的購買清單
     *
     * @param parameter 參數內容
     * @return 歷史購買清單
     */
    @POST("getRecentlyPurchasedList")
    x90.e_2<PelvoFenResult> getRecentlyPurchasedList(@Body PelvoFenParameter parameter);

    /**
     * This sits under "5hr/" like the other delivery calls, but it uses the search.galveria types.
     */
    @POST("5hr/getAddressSearchResult")
    x90.e_2<GalveRiaSearchResult> searchGalveRiaAddress(@Body GalveRiaSearchParam parameter);

    /**
     * The response is parsed as ImgSearchGoodsResult, not HotSaleResult, even though the path
     * names hot-sale goods. The body must fit the imagesearch types.
     */
    @POST("getHotSaleGoodsInfo")
    x90.e_2<ImgSearchGoodsResult> getHotSaleGoodsInfo(@Body ImgSearchGoodsParam param);

    /**
     * The "V5" suffix is part of the path. Pointing at another version requires the response to
     * still fit CategoriesResult.
     */
    @POST("api/goods/getCategoriesV5")
    x90.e_2<CategoriesResult> getCategories(@Body CategoriesParams param);

    /**
     * The "V3" suffix is part of the path, and the response must match GoodsListResult.
     */
    @POST("getCategoryGoodsV3")
    x90.e_2<GoodsListResult> getCategoryGoods(@Body GoodsListParameter param);

    @POST("addTrackBrand")
    x90.e_2<AddTrackBrandResult> addTrackBrand(@Body AddTrackBrandParam param);

    /**
     * 上傳切結書紀錄
     *
     * @param param 參數內容(UploadIDCardParam)
     */
    @POST("recycle/uploadIDCard")
    x90.e_2<UploadIDCardResult> uploadIdCard(@Body UploadIDCardParam param);

    @POST("recycle/getOrderDetail")
    x90.e_2<GetOrderDetailResult> getOrderDetail(@Body GetOrderDetailParam param);

    @POST("recycle/getOrderList")
    x90.e_2<GetOrderListResult> getRecycleOrderList(@Body GetOrderListParam param);

    @POST("recycle/orderSubmit")
    x90.e_2<OrderSubmitResult> submitRecycleOrder(@Body OrderSubmitParam param);

    @POST("recycle/getApplicantPageData")
    x90.e_2<ApplicantInfoResult> getApplicantPageData(@Body ApplicantInfoParam param);

    /**
     * The "Moec" and plain variants use different param and result types, so they are not
     * interchangeable. The same holds for the two delete calls below.
     */
    @POST("getMoecRecentUsedTypeInfo")
    x90.e_2<CommonlyUseTypeResult> getMoecRecentUsedTypeInfo(@Body CommonlyUseTypeParam param);

    @POST("getRecentUsedTypeInfo")
    x90.e_2<CommonlyInfoGetResult> getRecentUsedTypeInfo(@Body CommonlyInfoGetParam param);

    /**
     * Both delete calls return the plain BaseResult, with no payload beyond what that type holds.
     */
    @POST("deleteMoecRecentUsedType")
    x90.e_2<BaseResult> deleteMoecRecentUsedType(@Body CommonlyUseTypeDeletParam param);

    @POST("deleteRecentUsedType")
    x90.e_2<BaseResult> deleteRecentUsedType(@Body CommonlyInfoDeleteParam param);

    @POST("recycle/deleteLogistics")
    x90.e_2<DeleteLogisticsResult> deleteLogistics(@Body DeleteLogisticsParam param);

    /**
     * The "V2" suffix is part of the path. Its shape must keep matching ShortShareUrlResult.
     */
    @POST("getShortShareUrlV2")
    x90.e_2<ShortShareUrlResult> getShortShareUrl(@Body ShortShareUrlParam param);

    @POST("recycle/updateOrderStatus")
    x90.e_2<UpdateOrderStatusResult> updateOrderStatus(@Body UpdateOrderStatusParam param);

    //mpns/FCMRegister   「FCM通知」裝置註冊
    @POST("mpns/FCMRegister")
    x90.e_2<CommonResultImpl> registerFcmDevice(@Body DeviceRegisterParams params);

    /**
     * Despite the "get" name, this POSTs a GoodsInfoParameter. It shares that body type with the
     * cart and recommendation calls above.
     */
    @POST("onSaleNotifySwitch")
    x90.e_2<GoodsSaleNotifySwitch> getOnSaleNotifySwitch(@Body GoodsInfoParameter params);

    /**
     * The "V2" suffix is part of the path, and the response must fit LinkIdResult.
     */
    @POST("getMarcoLinkIdV2")
    x90.e_2<LinkIdResult> getMarcoLinkId(@Body MarCoLinkIdParam param);

    @POST("getGoodsCommonProblem")
    x90.e_2<SpecFaqResult> getGoodsCommonProblem(@Body SpecFaqParam param);
}
