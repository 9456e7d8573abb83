/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each method pairs an
 * HTTP verb and a relative path with a request object and the result type its reply is turned
 * into. A caller builds a parameter object, and Retrofit's configured converter writes it as the
 * request body. The converter then reads the response body into the declared result class, which
 * is delivered through an RxJava 3 Observable. The interface holds no state and enforces no call
 * order, so any sequencing between endpoints is left to callers. Several paths are bound to more
 * than one method, told apart only by the parameter type the caller passes, for example
 * goodsTrackList for both track listing and track deletion.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.brandsetpage.BrandSetPageResult;
import com.dorviria.mobile.domain.data.model.brandsetpage.BrandSetParameter;
import com.dorviria.mobile.domain.data.model.categorytree.CategoryTreeParam;
import com.dorviria.mobile.domain.data.model.categorytree.CategoryTreeResult;
import com.dorviria.mobile.domain.data.model.common.CommonResultImpl;
import com.dorviria.mobile.domain.data.model.common.ServerTimeResult;
import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.CheckNamePhoneRoot;
import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUsedRoot;
import com.dorviria.mobile.domain.data.model.envelope.envelopeCnt.EnvelopeCntRoot;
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
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemResult;
import com.dorviria.mobile.domain.data.model.goods.AddOptionalParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalAddResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalResultParameter;
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqParam;
import com.dorviria.mobile.domain.data.model.goods.SpecFaqResult;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesParams;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.homepage.NewMainPageParams;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleParameter;
import com.dorviria.mobile.domain.data.model.hotsale.HotSaleResult;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsParam;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyRemoveTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTrackParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.DaldeRexParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.DaldeRexResult;
import com.dorviria.mobile.domain.data.model.live.RtnVideoDetailResult;
import com.dorviria.mobile.domain.data.model.live.UpdateNickNameParemeter;
import com.dorviria.mobile.domain.data.model.live.VideoDetailParams;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyUseTypeDeletParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeResult;
import com.dorviria.mobile.domain.data.model.member.PushHistoryParams;
import com.dorviria.mobile.domain.data.model.member.ReceiveSwitchParams;
import com.dorviria.mobile.domain.data.model.member.UserInfoCountParams;
import com.dorviria.mobile.domain.data.model.member.push.PushHistory;
import com.dorviria.mobile.domain.data.model.member.receive.CheckReceive;
import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch;
import com.dorviria.mobile.domain.data.model.member.user.UserInfo;
import com.dorviria.mobile.domain.data.model.member.xiaoi.Xiaoi;
import com.dorviria.mobile.domain.data.model.zenrarel.TotalCountResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTabParams;
import com.dorviria.mobile.domain.data.model.mpns.DeviceRegisterParams;
import com.dorviria.mobile.domain.data.model.mpns.LoginDailyParams;
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListParam;
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListResult;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamResult;
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceParam;
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceResult;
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
import com.dorviria.mobile.domain.data.model.search.getshortshareurl.GetShortShareUrlParameter;
import com.dorviria.mobile.domain.data.model.search.getshortshareurl.GetShortShareUrlResult;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.domain.data.model.system.CheckToken;
import com.dorviria.mobile.domain.data.model.track.TrackDeleteListParameter;
import com.dorviria.mobile.domain.data.model.track.TrackListParameter;
import com.dorviria.mobile.domain.data.model.track.TrackListResult;
import com.dorviria.mobile.domain.data.model.user.LogoutResult;
import com.dorviria.mobile.domain.data.model.user.UserInfoCountResult;
import com.dorviria.mobile.domain.data.model.user.pushhistory.PushHistoryParameter;
import com.dorviria.mobile.domain.data.model.user.pushhistory.PushHistoryResult;
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface MappApiService {
    /**
     * 以下為其他 API
     */

    // 取得分類
    @POST("api/goods/getCategoriesV5")
    Observable<CategoriesResult> getCategoriesV2(@Body CategoriesParams params);

    // 檢查 Token
    @GET("api/user/checkToken")
    Observable<CheckToken> checkToken();

    // 首頁商品
    @POST("goods/getMainPageV5")
    Observable<MainPageResult> getMainPage(@Body NewMainPageParams params);

    // 品牌主題
    @POST("getCategoryMainPageV2")
    Observable<MainPageResult> getRtnPromo(@Body PromoDataParameter params);

    // 品牌商品列表
    @POST("getBrandSetPage")
    Observable<BrandSetPageResult> getBrandSetPage(@Body BrandSetParameter params);

    // 取得分類樹
    @POST("getCategoryTreeMenu")
    Observable<CategoryTreeResult> getCategoryTreeMenu(@Body CategoryTreeParam params);

    // 取得分類下商品列表
    @POST("getCategoryGoodsV3")
    Observable<GoodsListResult> getCategoryGoods(@Body GoodsListParameter params);


    // 取得 5hr 相關資訊

    // 取得地址列表
    @POST("5hr/getAddressList")
    Observable<AddressListResult> getAddressList(@Body HourDeliveryParam params);

    // 5hr 檢查有沒有地址
    @POST("5hr/getAddressDataMapping")
    Observable<AddressDataResult> getAddressMapping(@Body HourDeliveryParam params);

    // 取得 Hour 倉庫代碼及 Hour 搜尋關鍵字
    @POST("5hr/getDeliveryWhCode")
    Observable<DeliveryWhCodeResult> getDeliveryWhCode(@Body DeliveryWhCodeParam params);

    // 取得 5hr首頁資訊
    @POST("5hr/getHourDeliveryMainPage")
    Observable<HourDeliveryResult> getHourDelivery(@Body HourDeliveryParam params);

    // 取得 5hr 搜尋結果
    @POST("5hr/getAddressSearchResult")
    Observable<GalveRiaSearchResult> getAddressSearchResult(@Body GalveRiaSearchParam params);

    // momo 客服 api
    // 查詢 token 的 member 在 MoM 各問答區的顯示在 tab 上的總數資訊
    @POST("zenrarel/getAskTotalCount")
    Observable<TotalCountResult> getAskTotalCount(@Body AskTabParams params);


    // 限時購
    // 取得賣場清單API
    @POST("api/limitBuy/getLimitBuyTabsV2")
    Observable<LimitBuyTabResult> getLimitBuyTabsV2();

    // 取得指定賣場詳細資料  DaldeRexResult
    @POST("api/limitBuy/detailV2")
    Observable<DaldeRexResult> getDaldeRex(@Body DaldeRexParameter daldeRexParameter);

    // 限時購購物車API  LimitBuyAddResult
    @POST("api/limitBuy/item/addV2")
    Observable<LimitBuyAddResult> getLimitBuyCartURL(@Body LimitBuyAddParameter params);

    // 加入追蹤   LimitBuyAddTrackResult
    @POST("api/limitBuy/addFollowCnt")
    Observable<LimitBuyAddTrackResult> getLimitBuyAddTrack(@Body LimitBuyTrackParameter limitBuyTrackParameter);

    // 移除追蹤   LimitBuyRemoveTrackResult
    @POST("api/limitBuy/decreaseFollowCnt")
    Observable<LimitBuyRemoveTrackResult> getLimitBuyRemoveTrack(@Body LimitBuyTrackParameter limitBuyTrackParameter);

    // 查詢個資是否需要更新
    @POST("api/user/getUserInfoCount")
    Observable<UserInfo> getUserInfo(@Body UserInfoCountParams params);
    /**
     * Overload of getUserInfo that posts to the same path as the method above it. Java picks
     * between the two at compile time from the static type of the argument: both parameter classes
     * are named UserInfoCountParams but live in different packages. The same server reply is then
     * converted into UserInfoCountResult instead of UserInfo, so the overload a caller binds to
     * decides which result class it receives. Code that imports the member.UserInfoCountParams
     * class reaches the other method, so the import matters when changing call sites.
     */
    @POST("api/user/getUserInfoCount")
    Observable<UserInfoCountResult> getUserInfo(@Body com.dorviria.mobile.domain.data.model.user.UserInfoCountParams params);

    // 提供用戶查詢推播是否訂閱
    @POST("mpns/chkReceive")
    Observable<CheckReceive> getChkReceive(@Body PushHistoryParams params);

    // 查詢推播歷史紀錄
    @POST("mpns/getPushInfo")
    Observable<PushHistory> getPushInfo(@Body PushHistoryParams params);
    /**
     * Second getPushInfo overload on mpns/getPushInfo. An argument declared as
     * PushHistoryParameter rather than PushHistoryParams selects this method, and the reply is
     * converted into PushHistoryResult instead of PushHistory. Both overloads take a single
     * unrelated reference type, so passing a bare null literal would not compile without a cast.
     * getChkReport below uses the same parameter and result pair. pushLogout also takes
     * PushHistoryParameter but returns CommonResultImpl.
     */
    @POST("mpns/getPushInfo")
    Observable<PushHistoryResult> getPushInfo(@Body PushHistoryParameter parameter);

    // 查詢推播是否有設定關閉
    @POST("mpns/chkReport")
    Observable<PushHistoryResult> getChkReport(@Body PushHistoryParameter parameter);

    // 訂閱推播
    @POST("mpns/receiveSwitch")
    Observable<ReceiveSwitch> getReceiveSwitch(@Body ReceiveSwitchParams params);

    // 推播裝置註冊
    @POST("mpns/deviceRegister")
    Observable<CommonResultImpl> deviceRegister(@Body DeviceRegisterParams deviceRegisterParams);

    // 直播
    // 取得直播影片詳細資訊
    @POST("getVideoDetail")
    Observable<RtnVideoDetailResult> getVideoDetail(@Body VideoDetailParams videoDetailParams);

    // 更新NickName
    @POST("updateNickName")
    Observable<CommonResultImpl> updateNickname(@Body UpdateNickNameParemeter UpdateNickNameParemeter);

    // 查詢優惠券商品  (外賣訂座)
    @POST("getCouponDetail")
    Observable<GoodsInfoCommonResult> getCouponDetail(@Body GoodsInfoParameter params);

    // 查詢推薦商品
    @POST("getRecommendGoods")
    Observable<GoodsInfoCommonResult> getRecommendGoods(@Body GoodsInfoParameter params);

    // 查詢加購商品 API
    @POST("checkAddtionalGoods")
    Observable<GoodsInfoCommonResult> checkAddtionalGoods(@Body GoodsInfoParameter params);

    // 查詢付費方式
    @POST("getGoodsPayWay")
    Observable<GoodsInfoCommonResult> getGoodsPayWay(@Body GoodsInfoParameter params);

    // 登出
    @GET("api/user/logout")
    Observable<LogoutResult> logout();

    /* 購物車相關 API */

    // 刪除購物車明細項目
    @POST("removeCart")
    Observable<RemoveCartItemResult> removeCartItems(@Body RemoveCartItemParam params);

    //取得圖片搜尋商品資訊
    @POST("getHotSaleGoodsInfo")
    Observable<ImgSearchGoodsResult> getImgSearchGoodsResult(@Body ImgSearchGoodsParam params);

    //用戶規格常見問題查詢頁 API
    @POST("getGoodsCommonProblem")
    Observable<SpecFaqResult> getGoodsSpecFaq(@Body SpecFaqParam params);

    //產生短網址分享 API
    @POST("getShortShareUrl")
    Observable<GetShortShareUrlResult> getShortShareUrl(@Body GetShortShareUrlParameter parameter);

    //產生短網址分享 API (V2)
    @POST("getShortShareUrlV2")
    Observable<ShortShareUrlResult> getShortShareUrlV2(@Body ShortShareUrlParam parameter);


    /**
     * 以下為噴發系統 API
     */

    //取得用戶呼啦券清單API
    @POST("getEnvelopeInfo")
    Observable<EnvelopeInfo> getEnvelopeInfoList(@Body EnvelopeInfoParam params);

    //回傳呼啦券取得消息
    @POST("getEnvelopeDetail")
    Observable<EnvelopeDetailRoot> getEnvelopeDetail(@Body EnvelopeDetailParam params);

    //自動領取呼啦券 API
    @POST("takeRedEnvelope")
    Observable<TakeEnvelopeRoot> takeRedEnvelope(@Body TakeEnvelopeParam params);

    //取得可用呼拉券功能
    @POST("settingPriceAndTheme")
    Observable<SettingPriceThemeRoot> getThemeAndPriceLimit(@Body EnvelopeInfoParam envelopeInfoParam);

    //監控用戶數量 API
    @POST("getRedEnvelopeCnt")
    Observable<EnvelopeCntRoot> getRedEnvelopeCnt(@Body EnvelopeInfoParam params);

    //取得常用用戶
    @POST("getCommonlyUser")
    Observable<CommonlyUsedRoot> getCommonlyUser(@Body EnvelopeInfoParam params);

    //回傳電話和姓名判斷
    @POST("getTcustomerByCustNameAndOpenIdPhoneNumber")
    Observable<CheckNamePhoneRoot> checkNamePhone(@Body CheckNameAndPhoneParam checkNameAndPhoneParam);

    @POST("removeRecentlyUser")
    Observable<RemoveRecentlyUser> removeUser(@Body RemoveUserParam removeUserParam);

    //取行動支付共用
    @POST("getMoecRecentUsedTypeInfo")
    Observable<CommonlyUseTypeResult> getMoecRecentUsedTypeInfo(@Body CommonlyUseTypeParam param);


    //繳費共用
    @POST("getRecentUsedTypeInfo")
    Observable<CommonlyInfoGetResult> getEvleDorRecentUsedTypeInfo(@Body CommonlyInfoGetParam param);

    //繳費共用
    @POST("deleteRecentUsedType")
    Observable<BaseResult> getEvleDorDeleteRecentUsedType(@Body CommonlyInfoDeleteParam param);

    //取行動支付共用
    @POST("deleteMoecRecentUsedType")
    Observable<BaseResult> deleteMoecRecentUsedType(@Body CommonlyUseTypeDeletParam param);

    // 上架通知 switch
    @POST("onSaleNotifySwitch")
    Observable<GoodsSaleNotifySwitch> goodsSaleNotifySwitch(@Body GoodsInfoParameter params);

    // 取得最近購買清單
    @POST("getRecentlyPurchasedList")
    Observable<PelvoFenResult> getRecentlyPurchasedList(@Body PelvoFenParameter params);

    // 商品 - 取得商品詳細資料
    @POST("getGoodsDetailV4")
    Observable<GoodsInfoResult> getGoodsDetail(@Body GoodsInfoParameter params);

    // 商品 - 加入購物車
    @POST("addGoodsToShoppingCart")
    Observable<GoodsInfoCommonResult> addGoodsToShoppingCart(@Body GoodsInfoParameter params);

    // 商品 - 後補貨通知
    @POST("goodsStockReplenishmentNotify")
    Observable<GoodsInfoCommonResult> goodsStockReplenishmentNotify(@Body GoodsInfoParameter params);


    // 追蹤/瀏覽 - 刪除追蹤/瀏覽商品
    @POST("goodsTrackList")
    Observable<TrackListResult> goodsTrackDeleteList(@Body TrackDeleteListParameter params);

    // 追蹤/瀏覽
    @POST("goodsTrackList")
    Observable<TrackListResult> goodsTrackList(@Body TrackListParameter params);

    // 取得商品交通狀況
    @POST("getGoodsTrafficStatus")
    Observable<GoodsTrafficStatusResult> getGoodsTrafficStatus(@Body GoodsTrafficStatusParameter params);

    // 熱銷清單
    @POST("hotSaleList")
    Observable<HotSaleResult> getHotSaleList(@Body HotSaleParameter params);
    // 商品 - 取得加價購清單
    @POST("getOptionalResult")
    Observable<OptionalResult> getOptionalResult(@Body OptionalResultParameter optionalResultParameter);
    // 商品 - 加入加價購清單
    @POST("addOptional")
    Observable<OptionalAddResult> addOptional(@Body AddOptionalParameter addOptionalParameter);

    // 取得伺服器時間
    @POST("goods/getServerCurrentTime")
    Observable<ServerTimeResult> getServerTime();

    // 商品詳細頁 - 取得xiaoi 開關
    @POST("getXiaoiSwitch")
    Observable<Xiaoi> getXiaoiSwitch();

    /**
     * First of the recycle/ endpoints, each of which posts one parameter object and converts the
     * reply into one typed result. The interface imposes no order among them, so the caller
     * decides in what sequence they are called. This method sends an AllDeviceListParam and
     * converts the reply into AllDeviceListResult.
     */
    @POST("recycle/getAllDeviceBrandsAndModels")
    Observable<AllDeviceListResult> getAllDeviceBrandsAndModels(@Body AllDeviceListParam param);

    /**
     * Posts a DeviceExamParam to recycle/getDeviceExams and emits DeviceExamResult. Nothing is
     * kept between this and the other recycle calls, so any value a later request needs from this
     * reply must be copied into that request's parameter object by the caller. With Retrofit's
     * RxJava 3 adapter the Observable is cold: no request is sent until subscription, each new
     * subscription issues a separate HTTP call, and a non-2xx status reaches the subscriber
     * through onError.
     */
    @POST("recycle/getDeviceExams")
    Observable<DeviceExamResult> getDeviceExams(@Body DeviceExamParam param);

    /**
     * Posts a DevicePriceParam to recycle/devicePredictionPrice and converts the reply into
     * DevicePriceResult. The Java name adds a get prefix that the path lacks, so the path string,
     * not the method name, identifies the server endpoint when matching calls to routes.
     */
    @POST("recycle/devicePredictionPrice")
    Observable<DevicePriceResult> getDevicePredictionPrice(@Body DevicePriceParam param);

    @POST("recycle/uploadIDCard")
    Observable<UploadIDCardResult> uploadIDCard(@Body UploadIDCardParam param);

    // 手機回收 - 提交訂單
    @POST("recycle/orderSubmit")
    Observable<OrderSubmitResult> getOrderSubmit(@Body OrderSubmitParam param);

    // 手機回收 - 取得郵遞區域
    @POST("recycle/getAllPostArea")
    Observable<PostAreaResult> getPostAreaData(@Body PostAreaParam param);

    // 手機回收 - 取得申請人資料
    @POST("recycle/getApplicantPageData")
    Observable<ApplicantInfoResult> getApplicantPageData(@Body ApplicantInfoParam param);



    // 手機收購 - 更新訂單狀態
    @POST("recycle/updateOrderStatus")
    Observable<UpdateOrderStatusResult> updateOrderStatus(@Body UpdateOrderStatusParam params);

    // 手機收購 - 查詢單一訂單內容
    @POST("recycle/getOrderDetail")
    Observable<GetOrderDetailResult> getOrderDetail(@Body GetOrderDetailParam params);

    // 手機收購 - 查詢全部訂單資訊
    @POST("recycle/getOrderList")
    Observable<GetOrderListResult> getOrderList(@Body GetOrderListParam params);

    // 手機收購 - 刪除已完成或已作廢訂單
    @POST("recycle/deleteLogistics")
    Observable<DeleteLogisticsResult> deleteRecentLogistics(@Body DeleteLogisticsParam params);

    /**
     *
     * 訂閱用
     */

    //裝置更新
    @POST("mpns/FCMRegister")
    Observable<CommonResultImpl> FCMRegister(@Body DeviceRegisterParams VpnsDeviceRegisterParams);

    // 推播關閉
    @POST("mpns/PushLogout")
    Observable<CommonResultImpl> pushLogout(@Body PushHistoryParameter params);

    /**
     * Posts LoginDailyParams to mpns/loginDaily but declares the result as Object, so the
     * converter gets no target class beyond Object and callers get no typed fields. With Gson, for
     * example, a JSON object reply would arrive as a map. Subscribers that only need the request
     * to finish can ignore the emitted value. Reading the value requires a cast whose runtime type
     * depends on the converter in use.
     */
    @POST("mpns/loginDaily")
    Observable<Object> loginDaily(@Body LoginDailyParams loginDailyParams);
}
