/*
 * Declares Retrofit POST endpoints, every path ending in .moec. They cover promo goods and coupon
 * searches, exposure and click reports for ad goods, ASK token and product lookups, OTP sending
 * and checking, biometric binding state, and alerts for goods below a threshold price. Every
 * method takes one request body and a Kotlin Continuation, so it works as a suspend function that
 * returns its parsed response wrapped in ApiResult. Promo search and coupon search share the
 * SearchParam request and SearchResult response types, so one search parameter object can drive
 * either endpoint.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.goods.AddOptionalParameter;
import com.dorviria.mobile.domain.data.model.goods.OptionAlertResult;
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateParams;
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateResult;
import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpParams;
import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpResult;
import com.dorviria.mobile.domain.data.model.member.biometric.UpdateBindingStateParams;
import com.dorviria.mobile.domain.data.model.member.biometric.UpdateBindingStateResult;
import com.dorviria.mobile.domain.data.model.member.biometric.VerifyAuthOtpParams;
import com.dorviria.mobile.domain.data.model.member.biometric.VerifyAuthOtpResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTokenResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskProductParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams;
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams;
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsResult;
import com.dorviria.mobile.domain.data.model.search.adplatform.ExposureAdGoodsParams;
import com.dorviria.mobile.domain.data.model.search.adplatform.ExposureAdGoodsResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method returns Object because a suspend function seen from Java yields either the finished
 * result or a coroutine suspension marker, so these are meant to be called from Kotlin coroutines.
 * getThresholdAlert reuses AddOptionalParameter, the same request type that ShopApi.addOptional
 * sends, but answers with OptionAlertResult. The biometric flow is split across sendAuthOtp,
 * verifyAuthOtp, updateBindingState and getBindingState. Each has its own params and result types,
 * so changing one request model leaves the others untouched.
 */
public interface SearchAndAdApi {
    /**
     * 搜尋促銷商品
     */
    @POST("getSearchPromoGoods.moec")
    Object getSearchPromoGoods(@Body SearchParam param, Continuation<? super ApiResult<SearchResult>> continuation);

    /**
     * 廣告商品曝光回報
     */
    @POST("exposureAdGoods.moec")
    Object exposeAdGoods(@Body ExposureAdGoodsParams param, Continuation<? super ApiResult<ExposureAdGoodsResult>> continuation);

    /**
     * 廣告商品點擊回報
     */
    @POST("clickAdGoods.moec")
    Object clickAdGoods(@Body ClickAdGoodsParams param, Continuation<? super ApiResult<ClickAdGoodsResult>> continuation);

    /**
     * 取得 ASK API Token
     */
    @POST("getZenraRelTokenA.moec")
    Object getAskToken(@Body AskTokenParams param, Continuation<? super ApiResult<AskTokenResult>> continuation);

    /**
     * 取得 ASK 商品資料
     */
    @POST("getZenraRelProductV2.moec")
    Object getAskProduct(@Body AskProductParams param, Continuation<? super ApiResult<RecordProductResult>> continuation);

    /**
     * 寄送OTP認證碼至會員
     */
    @POST("sendAuthenticationOtp.moec")
    Object sendAuthOtp(@Body SendAuthOtpParams param, Continuation<? super ApiResult<SendAuthOtpResult>> continuation);

    /**
     * 驗證OTP認證碼
     */
    @POST("verifyAuthenticationOtp.moec")
    Object verifyAuthOtp(@Body VerifyAuthOtpParams param, Continuation<? super ApiResult<VerifyAuthOtpResult>> continuation);

    /**
     * 註冊/註銷生物辨識綁定狀態
     */
    @POST("updateBindingState.moec")
    Object updateBindingState(@Body UpdateBindingStateParams param, Continuation<? super ApiResult<UpdateBindingStateResult>> continuation);

    /**
     * 查詢是否已註冊生物辨識綁定狀態
     */
    @POST("getBindingState.moec")
    Object getBindingState(@Body BiometricBindingStateParams param, Continuation<? super ApiResult<BiometricBindingStateResult>> continuation);

    /**
     * 券搜尋
     */
    @POST("getCouponSearchResultV3.moec")
    Object getCouponSearchResultV3(@Body SearchParam param, Continuation<? super ApiResult<SearchResult>> continuation);

    /**
     * 獲取低於通知價格商品
     */
    @POST("getThresholdAlert.moec")
    Object getThresholdAlert(@Body AddOptionalParameter param, Continuation<? super ApiResult<OptionAlertResult>> continuation);
}
