/*
 * Declares the main Retrofit service for shop features. These cover member center data, gifts,
 * checkout and authentication reports, live streams and videos, limited-time sales, brand
 * tracking, coupon transfer and redemption, goods details, real-time prices, addresses and
 * notification settings. Every endpoint is a POST with at most one body plus a Kotlin
 * Continuation, and getVideoTabs sends no body at all. Kotlin code calls each one as a suspend
 * function that returns an ApiResult wrapper. The nested Defaults class lets a call to
 * getMemberCenterData leave out its map, and a bit mask then selects an empty map in its place.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.address.UserAddressDataParams;
import com.dorviria.mobile.domain.data.model.address.UserAddressDataResult;
import com.dorviria.mobile.domain.data.model.auth.CheckoutInfoParams;
import com.dorviria.mobile.domain.data.model.auth.CheckoutInfoResult;
import com.dorviria.mobile.domain.data.model.common.CommonResultImpl;
import com.dorviria.mobile.domain.data.model.coupon.CheckCouponTransferRequest;
import com.dorviria.mobile.domain.data.model.coupon.CheckCouponTransferResult;
import com.dorviria.mobile.domain.data.model.coupon.CouponTransferInfoRequest;
import com.dorviria.mobile.domain.data.model.coupon.CouponTransferInfoResult;
import com.dorviria.mobile.domain.data.model.coupon.DeleteCouponTransferTargetRequest;
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListRequest;
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult;
import com.dorviria.mobile.domain.data.model.coupon.RedeemRequest;
import com.dorviria.mobile.domain.data.model.coupon.RedeemResult;
import com.dorviria.mobile.domain.data.model.coupon.TransferCouponRequest;
import com.dorviria.mobile.domain.data.model.coupon.TransferCouponResult;
import com.dorviria.mobile.domain.data.model.gift.GiftParams;
import com.dorviria.mobile.domain.data.model.gift.GiftResult;
import com.dorviria.mobile.domain.data.model.goods.AddOptionalParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalAddResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalResultParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.RecommendDressParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.RecommendDressResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoParams;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoLikeParameter;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTabsResult;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideosParameter;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideosResult;
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoParams;
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyRemoveTrackResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTrackParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.DaldeRexParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.DaldeRexResult;
import com.dorviria.mobile.domain.data.model.live.LiveIdsParams;
import com.dorviria.mobile.domain.data.model.live.LiveIdsResponseEntity;
import com.dorviria.mobile.domain.data.model.live.RtnVideoDetailResult;
import com.dorviria.mobile.domain.data.model.live.UpdateMemberShareStateParams;
import com.dorviria.mobile.domain.data.model.live.UpdateNickNameParameter;
import com.dorviria.mobile.domain.data.model.live.UserSigParams;
import com.dorviria.mobile.domain.data.model.live.UserSigResult;
import com.dorviria.mobile.domain.data.model.live.VideoDetailParams;
import com.dorviria.mobile.domain.data.model.live.VideoPromotionsParams;
import com.dorviria.mobile.domain.data.model.live.VideoPromotionsResponse;
import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;
import com.dorviria.mobile.domain.data.model.marco.MarCoLinkIdParam;
import com.dorviria.mobile.domain.data.model.member.CommonResult;
import com.dorviria.mobile.domain.data.model.member.MemberCenterDataResult;
import com.dorviria.mobile.domain.data.model.member.ReceiveSwitchParams;
import com.dorviria.mobile.domain.data.model.member.UserInfoCountParams;
import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch;
import com.dorviria.mobile.domain.data.model.member.user.UserInfo;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult;
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListParam;
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult;

import java.util.HashMap;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoint paths mix bare names, api/ prefixes and one mpns/ prefix, all relative to the Retrofit
 * base URL. Several request types are shared. CheckoutInfoParams feeds both getCheckoutInfo and
 * postAuthenticationSuccess, and GiftParams feeds both gift lists. GoodsInfoParameter drives pay
 * ways, restock notices, related goods, sale-notify switching and coupon details, and four of
 * these answer with GoodsInfoCommonResult. LimitBuyTrackParameter serves both follow-count calls.
 * getMemberCenterData alone takes a raw HashMap<String, String> body, so its keys are free-form
 * instead of a typed model. getGoodsSpecSplitInfo sends the nested GoodsDetailParams.Data rather
 * than the outer type.
 */
public interface ShopApi {
    /**
     * 取得會員中心資料
     */
    @POST("getMemberCenterData")
    Object getMemberCenterData(@Body HashMap<String, String> param, Continuation<? super ApiResult<MemberCenterDataResult>> continuation);

    /**
     * 取得推薦穿搭清單
     */
    @POST("getRecommendDressList")
    Object getRecommendDressList(@Body RecommendDressParameter param, Continuation<? super ApiResult<RecommendDressResult>> continuation);

    /**
     * 取得可領取的禮物
     */
    @POST("getReceiveGifts")
    Object getReceiveGifts(@Body GiftParams param, Continuation<? super ApiResult<GiftResult>> continuation);

    /**
     * 我可贈送禮物
     */
    @POST("getSendGifts")
    Object getSendGifts(@Body GiftParams param, Continuation<? super ApiResult<GiftResult>> continuation);

    /**
     * 取得結帳資訊
     */
    @POST("getCheckoutInfo")
    Object getCheckoutInfo(@Body CheckoutInfoParams param, Continuation<? super ApiResult<CheckoutInfoResult>> continuation);

    /**
     * 取得直播 ID
     */
    @POST("getliveIDs")
    Object getliveIDs(@Body LiveIdsParams param, Continuation<? super ApiResult<LiveIdsResponseEntity>> continuation);

    /**
     * 取得 linkID
     */
    @POST("getMarcoLinkIdV2")
    Object getMarcoLinkIdV2(@Body MarCoLinkIdParam param, Continuation<? super ApiResult<LinkIdResult>> continuation);

    /**
     * 回報認證成功
     */
    @POST("postAuthenticationSuccess")
    Object postAuthenticationSuccess(@Body CheckoutInfoParams param, Continuation<? super ApiResult<CommonResult>> continuation);

    /**
     * 取得影片清單
     */
    @POST("getVideoList")
    Object getVideoList(@Body GoodsVideosParameter param, Continuation<? super ApiResult<GoodsVideosResult>> continuation);

    /**
     * 取得影片頻道清單
     */
    @POST("getVideoTabs")
    Object getVideoTabs(Continuation<? super ApiResult<GoodsVideoTabsResult>> continuation);

    /**
     * 設定影片喜歡狀態
     */
    @POST("setVideoLikeInfo")
    Object setVideoLikeInfo(@Body GoodsVideoLikeParameter param, Continuation<? super ApiResult<BaseResult>> continuation);

    /**
     * 取得限時搶購詳情
     */
    @POST("api/limitBuy/detailV2")
    Object getDaldeRex(@Body DaldeRexParameter param, Continuation<? super ApiResult<DaldeRexResult>> continuation);

    /**
     * 首頁直播資訊
     */
    @POST("getMainPageStreamingInfo")
    Object getMainPageStreamingInfo(@Body MainPageStreamingInfoParams param, Continuation<? super ApiResult<MainPageStreamingInfoResult>> continuation);

    /**
     * 取得商品流量狀態
     */
    @POST("getGoodsTrafficStatus")
    Object getGoodsTrafficStatus(@Body GoodsTrafficStatusParameter param, Continuation<? super ApiResult<GoodsTrafficStatusResult>> continuation);

    /**
     * 取得即時商品狀態
     */
    @POST("getInstantGoodsStatus")
    Object getInstantGoodsStatus(@Body InstantGoodsStatusParam param, Continuation<? super ApiResult<InstantGoodsStatusResult>> continuation);

    /**
     * 取得品牌追蹤清單
     */
    @POST("brandTrackList")
    Object brandTrackList(@Body BrandTrackListParam param, Continuation<? super ApiResult<BrandTrackListResult>> continuation);

    /**
     * 新增品牌追蹤
     * */
    @POST("addTrackBrand")
    Object addTrackBrand(@Body AddTrackBrandParam param, Continuation<? super ApiResult<AddTrackBrandResult>> continuation);

    /**
     * 取得優惠券轉送資訊
     * */
    @POST("getCouponTransfer")
    Object getCouponTransfer(@Body CouponTransferInfoRequest param, Continuation<? super ApiResult<CouponTransferInfoResult>> continuation);

    /**
     * 轉送優惠券
     * */
    @POST("transferCoupon")
    Object transferCoupon(@Body TransferCouponRequest param, Continuation<? super ApiResult<TransferCouponResult>> continuation);

    /**
     * 刪除轉送對象
     * */
    @POST("deleteCouponTransferTarget")
    Object deleteCouponTransferTarget(@Body DeleteCouponTransferTargetRequest param, Continuation<? super ApiResult<CommonResult>> continuation);

    /**
     * 檢查優惠券轉送
     * */
    @POST("checkCouponTransfer")
    Object checkCouponTransfer(@Body CheckCouponTransferRequest param, Continuation<? super ApiResult<CheckCouponTransferResult>> continuation);

    /**
     * 取得我的優惠券列表
     * */
    @POST("getMyCouponList")
    Object getMyCouponList(@Body MyCouponListRequest param, Continuation<? super ApiResult<MyCouponListResult>> continuation);

    /**
     * 兌換優惠券
     * */
    @POST("redeemCoupon")
    Object redeemCoupon(@Body RedeemRequest param, Continuation<? super ApiResult<RedeemResult>> continuation);

    /**
     * 取得付款方式
     * */
    @POST("getGoodsPayWay")
    Object getGoodsPayWay(@Body GoodsInfoParameter param, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * 新增自選商品
     * */
    @POST("addOptional")
    Object addOptional(@Body AddOptionalParameter param, Continuation<? super ApiResult<OptionalAddResult>> continuation);

    /**
     * 取得自選結果
     * */
    @POST("getOptionalResult")
    Object getOptionalResult(@Body OptionalResultParameter param, Continuation<? super ApiResult<OptionalResult>> continuation);

    /**
     * 取得補貨通知
     * */
    @POST("goodsStockReplenishmentNotify")
    Object goodsStockReplenishmentNotify(@Body GoodsInfoParameter param, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * 取得使用者地址資料
     * */
    @POST("getUserAddressData")
    Object getUserAddressData(@Body UserAddressDataParams param, Continuation<? super ApiResult<UserAddressDataResult>> continuation);

    /**
     * 取得騰訊使用者簽章
     * */
    @POST("getTencentUserSig")
    Object getTencentUserSig(@Body UserSigParams param, Continuation<? super ApiResult<UserSigResult>> continuation);

    /**
     * 取得使用者資訊數量
     * */
    @POST("api/user/getUserInfoCount")
    Object getUserInfoCount(@Body UserInfoCountParams param, Continuation<? super ApiResult<UserInfo>> continuation);

    /**
     * 商品相關推薦
     * */
    @POST("getRecommendGoods")
    Object getRecommendGoods(@Body GoodsInfoParameter param, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * 切換開賣通知
     * */
    @POST("onSaleNotifySwitch")
    Object onSaleNotifySwitch(@Body GoodsInfoParameter param, Continuation<? super ApiResult<GoodsSaleNotifySwitch>> continuation);

    /**
     * 取得優惠券詳情
     * */
    @POST("getCouponDetail")
    Object getCouponDetail(@Body GoodsInfoParameter param, Continuation<? super ApiResult<GoodsInfoCommonResult>> continuation);

    /**
     * 取得影片推廣列表
     * */
    @POST("getVideoPromotionList")
    Object getVideoPromotionList(@Body VideoPromotionsParams param, Continuation<? super ApiResult<VideoPromotionsResponse>> continuation);

    /**
     * 取得影片詳情
     * */
    @POST("getVideoDetail")
    Object getVideoDetail(@Body VideoDetailParams param, Continuation<? super ApiResult<RtnVideoDetailResult>> continuation);

    /**
     * 更新影音分享狀態
     * */
    @POST("updateMemberShareStatus")
    Object updateMemberShareStatus(@Body UpdateMemberShareStateParams param, Continuation<? super ApiResult<BaseResult>> continuation);

    /**
     * 更新暱稱
     * */
    @POST("updateNickName")
    Object updateNickName(@Body UpdateNickNameParameter param, Continuation<? super ApiResult<CommonResultImpl>> continuation);

    /**
     * 取得接收開關
     * */
    @POST("mpns/receiveSwitch")
    Object getReceiveSwitch(@Body ReceiveSwitchParams param, Continuation<? super ApiResult<ReceiveSwitch>> continuation);

    /**
     * 獲取實時價格
     */
    @POST("getGoodsRealTimeInfo")
    Object getGoodsRealTimeInfo(@Body RealTimeInfoParams param, Continuation<? super ApiResult<RealTimeInfoResult>> continuation);

    /**
     * 取得商品規格拆分資訊
     */
    @POST("getGoodsSpecSplitInfo")
    Object getGoodsSpecSplitInfo(@Body GoodsDetailParams.Data param, Continuation<? super ApiResult<GoodsInfoResult>> continuation);

    /**
     * 限時搶購-增加追蹤數
     */
    @POST("api/limitBuy/addFollowCnt")
    Object addLimitBuyFollowCount(@Body LimitBuyTrackParameter param, Continuation<? super ApiResult<LimitBuyAddTrackResult>> continuation);

    /**
     * 限時搶購-減少追蹤數
     */
    @POST("api/limitBuy/decreaseFollowCnt")
    Object decreaseLimitBuyFollowCount(@Body LimitBuyTrackParameter param, Continuation<? super ApiResult<LimitBuyRemoveTrackResult>> continuation);

    /**
     * 限時搶購-加入商品
     */
    @POST("api/limitBuy/item/addV2")
    Object addLimitBuyItem(@Body LimitBuyAddParameter param, Continuation<? super ApiResult<LimitBuyAddResult>> continuation);

    /**
     * Holds a static helper that fills in an omitted argument of getMemberCenterData. The caller
     * passes the interface instance, a map that may go unused, the continuation, a bit mask naming
     * the omitted arguments, and a super-call marker. Bit 0 of the mask stands for the param
     * argument, and no other bit is read. Because the class is abstract and has only static
     * members, it cannot be instantiated directly. Being nested in an interface also makes it
     * implicitly public and static, so callers reach it as ShopApi.Defaults.
     */
    abstract class Defaults {
        /**
         * 獲取會員中心資料；mask 第 1 位元為 1 時改用空的參數
         */
        public static Object getMemberCenterData(ShopApi api, HashMap param, Continuation continuation, int mask, Object superCall) {
            // Any non-null superCall aborts before the API is touched, because super calls with
            // default arguments are not supported here; only a null marker lets the request go
            // ahead.
            if (superCall != null) {
                // The exception reaches the caller synchronously, so no request is made and the
                // continuation is never passed on to Retrofit.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberCenterData");
            }
            // Only bit 0 is tested. With mask 1 or 3, the passed param is discarded and a fresh
            // empty HashMap is sent. With mask 0 or 2, param is forwarded unchanged, even when it
            // is null. The chosen map becomes the getMemberCenterData body, sent with the same
            // continuation. Whatever that call returns, either the result or a suspension marker,
            // is handed back as is.
            return api.getMemberCenterData((mask & 1) != 0 ? new HashMap<>() : param, continuation);
        }
    }
}
