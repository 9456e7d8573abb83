/*
 * Declares Retrofit endpoints: each method ties one relative HTTP path to a request body type and
 * a response model, and Retrofit generates the implementation at runtime. Every method returns an
 * RxJava3 Observable, so no request is sent until something subscribes, and each new subscription
 * sends the request again. Paths have no leading slash, so they resolve against the base URL the
 * Retrofit instance is built with. Several methods share one parameter class, so a field added to
 * a class such as GoodsInfoParameter goes out with every call that takes it. The interface holds
 * no state and imposes no order between calls.
 */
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
     * Takes the same EnvelopeInfoParam as getEnvelopeInfo and getSettingPriceTheme, so one
     * parameter object can serve all three requests, but the reply is parsed into
     * CommonlyUsedRoot.
     */
    @POST("getCommonlyUser")
    io.reactivex.rxjava3.core.Observable<CommonlyUsedRoot> getCommonlyUsedUser(@Body EnvelopeInfoParam parameter);

    /**
     * 個人資訊
     *
     * @param parameter 型別為紅包指令代碼
     */
    @POST("getEnvelopeInfo")
    io.reactivex.rxjava3.core.Observable<EnvelopeInfo> getEnvelopeInfo(@Body EnvelopeInfoParam parameter);

    /**
     * 每日優惠首頁資料
     *
     * @param parameter 型別為首頁指令代碼
     */
    @POST("goods/getMainPageV5")
    io.reactivex.rxjava3.core.Observable<MainPageResult> getMainPage(@Body NewMainPageParams parameter);

    /**
     * 每日優惠 v5 統一所有商品詳細瀏覽頁資料
     *
     * @param parameter 型別為商品詳細指令代碼
     */
    @POST("getGoodsSpecSplitInfo")
    io.reactivex.rxjava3.core.Observable<GoodsInfoResult> getGoodsSpecSplitInfo(@Body GoodsDetailParams.Data parameter);

    /**
     * 取得促銷商品
     *
     * @param promoDataParameter 型別為促銷商品指令代碼
     */
    @POST("getCategoryMainPageV2")
    io.reactivex.rxjava3.core.Observable<MainPageResult> getCategoryMainPage(@Body PromoDataParameter promoDataParameter);

    /**
     * One of the mpns/ calls, with logoutPush and registerFcmDevice; unlike those two, which read
     * CommonResultImpl, it parses its own ReceiveSwitch model.
     */
    @POST("mpns/receiveSwitch")
    io.reactivex.rxjava3.core.Observable<ReceiveSwitch> getPushReceiveSwitch(@Body ReceiveSwitchParams parameter);

    @GET("api/user/logout")
    io.reactivex.rxjava3.core.Observable<LogoutResult> logout();

    /**
     * First of four calls, with checkAdditionalGoods, addGoodsToShoppingCart and
     * notifyGoodsStockReplenishment, that send GoodsInfoParameter and parse GoodsInfoCommonResult,
     * so a change to either model affects all four.
     */
    @POST("getRecommendGoods")
    io.reactivex.rxjava3.core.Observable<GoodsInfoCommonResult> getRecommendGoods(@Body GoodsInfoParameter parameter);

    /**
     * Retrofit builds the URL only from the annotation string, never from the Java method name, so
     * renaming the method leaves the request unchanged while editing the string targets another
     * endpoint.
     */
    @POST("checkAddtionalGoods")
    io.reactivex.rxjava3.core.Observable<GoodsInfoCommonResult> checkAdditionalGoods(@Body GoodsInfoParameter parameter);

    /**
     * Each subscription posts the body again, so re-subscribing to or retrying this Observable
     * repeats the add request.
     */
    @POST("addGoodsToShoppingCart")
    io.reactivex.rxjava3.core.Observable<GoodsInfoCommonResult> addGoodsToShoppingCart(@Body GoodsInfoParameter parameter);

    /**
     * [缺貨補貨通知]登錄補貨通知
     *
     * @param parameter 參數內容
     */
    @POST("goodsStockReplenishmentNotify")
    io.reactivex.rxjava3.core.Observable<GoodsInfoCommonResult> notifyGoodsStockReplenishment(@Body GoodsInfoParameter parameter);

    /**
     * Its parameter and result both come from the envelope models, although the path has no
     * envelope wording.
     */
    @POST("getTcustomerByCustNameAndOpenIdPhoneNumber")
    io.reactivex.rxjava3.core.Observable<CheckNamePhoneRoot> checkCustNameAndPhone(@Body CheckNameAndPhoneParam parameter);


    /**
     * 熱銷商品列表
     *
     * @param parameter 參數內容
     */
    @POST("hotSaleList")
    io.reactivex.rxjava3.core.Observable<HotSaleResult> getHotSaleList(@Body HotSaleParameter parameter);

    @POST("api/limitBuy/getLimitBuyTabsV2")
    io.reactivex.rxjava3.core.Observable<LimitBuyTabResult> getLimitBuyTabs();

    /**
     * [限時熱賣]-商品追蹤
     *
     * @param parameter 型別為商品編號
     */
    @POST("api/limitBuy/addFollowCnt")
    io.reactivex.rxjava3.core.Observable<LimitBuyAddTrackResult> addLimitBuyFollow(@Body LimitBuyTrackParameter parameter);

    /**
     * [熱銷]-取消商品追蹤
     *
     * @param parameter 型別為商品編號
     */
    @POST("api/limitBuy/decreaseFollowCnt")
    io.reactivex.rxjava3.core.Observable<LimitBuyRemoveTrackResult> decreaseLimitBuyFollow(@Body LimitBuyTrackParameter parameter);

    /**
     * Reuses PushHistoryParameter from the user pushhistory models as its body and reads
     * CommonResultImpl, the same result type registerFcmDevice returns.
     */
    @POST("mpns/PushLogout")
    io.reactivex.rxjava3.core.Observable<CommonResultImpl> logoutPush(@Body PushHistoryParameter parameter);

    /**
     * 每耐購首頁目前的最新行銷活動資訊
     *
     * @return 首頁頁籤資料
     */
    @POST("api/goods/getTabsV3")
    io.reactivex.rxjava3.core.Observable<TabsQueryResult> getGoodsTabs(@Body TabsQueryParams parameter);

    /**
     * Parameter and result both come from the v2 model package, but the path itself has no version
     * suffix.
     */
    @POST("getInstantGoodsStatus")
    io.reactivex.rxjava3.core.Observable<InstantGoodsStatusResult> getInstantGoodsStatus(@Body InstantGoodsStatusParam parameter);

    /**
     * First of three 5hr/ calls, with getAddressDataMapping and getAddressList, that all post
     * HourDeliveryParam, so one parameter object can be reused across them while each parses its
     * own result type.
     */
    @POST("5hr/getHourDeliveryMainPage")
    io.reactivex.rxjava3.core.Observable<HourDeliveryResult> getHourDeliveryMainPage(@Body HourDeliveryParam parameter);

    /**
     * Same HourDeliveryParam body as getHourDeliveryMainPage; only the path and the
     * AddressDataResult model differ, so a field added to the parameter changes the request of all
     * three calls.
     */
    @POST("5hr/getAddressDataMapping")
    io.reactivex.rxjava3.core.Observable<AddressDataResult> getAddressDataMapping(@Body HourDeliveryParam parameter);

    /**
     * If the converter cannot map the reply to AddressListResult, or the server answers with an
     * HTTP error status, the subscriber gets onError rather than an emitted item.
     */
    @POST("5hr/getAddressList")
    io.reactivex.rxjava3.core.Observable<AddressListResult> getAddressList(@Body HourDeliveryParam parameter);

    /**
     * Unlike the three calls above, this 5hr/ tab request takes its own FiveHourTabParam, so
     * changes to HourDeliveryParam do not reach it.
     */
    @POST("5hr/getHourDeliveryTabs")
    io.reactivex.rxjava3.core.Observable<FiveHourTabResult> getHourDeliveryTabs(@Body FiveHourTabParam param);

    /**
     * 新增精選紅包
     *
     * @param param 參數內容
     * @return 狀態代號 & 狀態說明
     */
    @POST("takeRedEnvelope")
    io.reactivex.rxjava3.core.Observable<TakeEnvelopeRoot> takeRedEnvelope(@Body TakeEnvelopeParam param);

    /**
     * 查詢紅包儲值結果上限
     *
     * @param envelopeInfoParam 參數內容
     * @return 餘額查詢上限
     */
    @POST("settingPriceAndTheme")
    io.reactivex.rxjava3.core.Observable<SettingPriceThemeRoot> getSettingPriceTheme(@Body EnvelopeInfoParam envelopeInfoParam);

    /**
     * 刪除手機號碼
     *
     * @param env 參數內容
     * @return 成功與否的狀態碼
     */
    @POST("removeRecentlyUser")
    io.reactivex.rxjava3.core.Observable<RemoveRecentlyUser> removeRecentlyUser(@Body RemoveUserParam env);

    /**
     * Its types come from the galveria package, but the path has no "5hr/" prefix. Adding that
     * prefix would address a different endpoint.
     */
    @POST("removeCart")
    io.reactivex.rxjava3.core.Observable<RemoveCartItemResult> removeCart(@Body RemoveCartItemParam removeCartItemParam);

    /**
     * 取得收貨地址的編碼及 WH 資料
     *
     * @param DeliveryWhCodeParam 參數內容
     * @return 地址編碼 & 地址與倉庫代碼
     */
    @POST("5hr/getDeliveryWhCode")
    io.reactivex.rxjava3.core.Observable<DeliveryWhCodeResult> getDeliveryWhCode(@Body DeliveryWhCodeParam DeliveryWhCodeParam);


    /**
     * First of the recycle/ calls; all of them take and return types from the zallanor package.
     */
    @POST("recycle/getAllPostArea")
    io.reactivex.rxjava3.core.Observable<PostAreaResult> getAllPostArea(@Body PostAreaParam param);

    /**
     * [紅包查詢] 取得紅包查詢詳細頁面資料
     */
    @POST("getEnvelopeDetail")
    io.reactivex.rxjava3.core.Observable<EnvelopeDetailRoot> getEnvelopeDetail(@Body EnvelopeDetailParam paramEnvelopeDetail);

    /**
     * 取得最近的購買清單
     *
     * @param parameter 參數內容
     * @return 歷史購買清單
     */
    @POST("getRecentlyPurchasedList")
    io.reactivex.rxjava3.core.Observable<PelvoFenResult> getRecentlyPurchasedList(@Body PelvoFenParameter parameter);

    /**
     * This sits under "5hr/" like the other delivery calls, but it uses the search.galveria types.
     */
    @POST("5hr/getAddressSearchResult")
    io.reactivex.rxjava3.core.Observable<GalveRiaSearchResult> searchGalveRiaAddress(@Body GalveRiaSearchParam parameter);

    /**
     * Uses the image-search ImgSearchGoodsParam and ImgSearchGoodsResult types, so changes to
     * those models also change this request and how its reply is parsed.
     */
    @POST("getHotSaleGoodsInfo")
    io.reactivex.rxjava3.core.Observable<ImgSearchGoodsResult> getHotSaleGoodsInfo(@Body ImgSearchGoodsParam param);

    /**
     * The reply is turned into CategoriesResult by the converter registered on the Retrofit
     * instance; this interface does not choose the converter.
     */
    @POST("api/goods/getCategoriesV5")
    io.reactivex.rxjava3.core.Observable<CategoriesResult> getCategories(@Body CategoriesParams param);

    /**
     * Ends in V3 while getCategories uses V5; each version is part of its literal path, so
     * changing one does not move the other.
     */
    @POST("getCategoryGoodsV3")
    io.reactivex.rxjava3.core.Observable<GoodsListResult> getCategoryGoods(@Body GoodsListParameter param);

    /**
     * Since each subscription sends the POST again, a retry operator on the returned Observable
     * resends the add.
     */
    @POST("addTrackBrand")
    io.reactivex.rxjava3.core.Observable<AddTrackBrandResult> addTrackBrand(@Body AddTrackBrandParam param);

    /**
     * 上傳切結書紀錄
     *
     * @param param 參數內容(UploadIDCardParam)
     */
    @POST("recycle/uploadIDCard")
    io.reactivex.rxjava3.core.Observable<UploadIDCardResult> uploadIdCard(@Body UploadIDCardParam param);

    /**
     * The method name matches its path, while getRecycleOrderList and submitRecycleOrder add
     * Recycle to theirs; only the path strings reach the server.
     */
    @POST("recycle/getOrderDetail")
    io.reactivex.rxjava3.core.Observable<GetOrderDetailResult> getOrderDetail(@Body GetOrderDetailParam param);

    /**
     * Posts to recycle/getOrderList even though the Java method is named getRecycleOrderList.
     */
    @POST("recycle/getOrderList")
    io.reactivex.rxjava3.core.Observable<GetOrderListResult> getRecycleOrderList(@Body GetOrderListParam param);

    /**
     * A second subscription sends a second submission, so subscribe once for each intended submit.
     */
    @POST("recycle/orderSubmit")
    io.reactivex.rxjava3.core.Observable<OrderSubmitResult> submitRecycleOrder(@Body OrderSubmitParam param);

    /**
     * Reads ApplicantInfoResult for the recycle/ applicant page.
     */
    @POST("recycle/getApplicantPageData")
    io.reactivex.rxjava3.core.Observable<ApplicantInfoResult> getApplicantPageData(@Body ApplicantInfoParam param);

    /**
     * Moec and non-Moec variants come in pairs: this one uses the CommonlyUseType parameter and
     * result, while getRecentUsedTypeInfo uses the CommonlyInfoGet types, all from the evledor
     * common package.
     */
    @POST("getMoecRecentUsedTypeInfo")
    io.reactivex.rxjava3.core.Observable<CommonlyUseTypeResult> getMoecRecentUsedTypeInfo(@Body CommonlyUseTypeParam param);

    /**
     * Its matching delete is deleteRecentUsedType, which takes CommonlyInfoDeleteParam.
     */
    @POST("getRecentUsedTypeInfo")
    io.reactivex.rxjava3.core.Observable<CommonlyInfoGetResult> getRecentUsedTypeInfo(@Body CommonlyInfoGetParam param);

    /**
     * Returns the plain BaseResult, as deleteRecentUsedType does; the two deletes differ only in
     * path and parameter type.
     */
    @POST("deleteMoecRecentUsedType")
    io.reactivex.rxjava3.core.Observable<BaseResult> deleteMoecRecentUsedType(@Body CommonlyUseTypeDeletParam param);

    /**
     * Non-Moec delete; takes CommonlyInfoDeleteParam.
     */
    @POST("deleteRecentUsedType")
    io.reactivex.rxjava3.core.Observable<BaseResult> deleteRecentUsedType(@Body CommonlyInfoDeleteParam param);

    /**
     * Recycle logistics delete; the reply is parsed into DeleteLogisticsResult.
     */
    @POST("recycle/deleteLogistics")
    io.reactivex.rxjava3.core.Observable<DeleteLogisticsResult> deleteLogistics(@Body DeleteLogisticsParam param);

    /**
     * Parameter and result come from the share.v2 models, matching the V2 in the path.
     */
    @POST("getShortShareUrlV2")
    io.reactivex.rxjava3.core.Observable<ShortShareUrlResult> getShortShareUrl(@Body ShortShareUrlParam param);

    /**
     * Last recycle/ call; like the other writes, it is sent again on every subscription.
     */
    @POST("recycle/updateOrderStatus")
    io.reactivex.rxjava3.core.Observable<UpdateOrderStatusResult> updateOrderStatus(@Body UpdateOrderStatusParam param);

    //mpns/FCMRegister   「FCM通知」裝置註冊
    @POST("mpns/FCMRegister")
    io.reactivex.rxjava3.core.Observable<CommonResultImpl> registerFcmDevice(@Body DeviceRegisterParams params);

    /**
     * Sends the same GoodsInfoParameter as the goods calls above but parses GoodsSaleNotifySwitch
     * instead of GoodsInfoCommonResult.
     */
    @POST("onSaleNotifySwitch")
    io.reactivex.rxjava3.core.Observable<GoodsSaleNotifySwitch> getOnSaleNotifySwitch(@Body GoodsInfoParameter params);

    @POST("getMarcoLinkIdV2")
    io.reactivex.rxjava3.core.Observable<LinkIdResult> getMarcoLinkId(@Body MarCoLinkIdParam param);

    /**
     * Parameter and result come from the goods package; a new endpoint is added simply by
     * declaring another annotated method.
     */
    @POST("getGoodsCommonProblem")
    io.reactivex.rxjava3.core.Observable<SpecFaqResult> getGoodsCommonProblem(@Body SpecFaqParam param);
}
