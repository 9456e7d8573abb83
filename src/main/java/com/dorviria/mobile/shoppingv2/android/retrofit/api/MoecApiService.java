/*
 * Declares the Retrofit endpoints under the base URL's .moec paths: promotions, OAuth2 auth code
 * and client info, brand mapping, SMS send and verify, number checks, 5G info, promo search,
 * related goods and tokens, goods tracking, balance, buy-one-get-one quantity and e-ticket
 * availability. Retrofit generates the implementation. Each method POSTs its parameter object as
 * the body through the instance's converter and maps the reply onto the named result type. None of
 * the paths start with a slash, so each is appended to the base URL's path. Every method but
 * getZenraRelGoodsList returns an RxJava3 Observable, which sends its request only when
 * subscribed.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.buy1get1freeqty.param.Buy1Get1FreeQtyParam;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.result.Buy1Get1FreeQtyResult;
import com.dorviria.mobile.domain.data.model.envelope.currentBalance.CurrentBalanceRoot;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeInfoParam;
import com.dorviria.mobile.domain.data.model.eticket.ETicketParams;
import com.dorviria.mobile.domain.data.model.eticket.ETicketResult;
import com.dorviria.mobile.domain.data.model.member.PromoInfoParams;
import com.dorviria.mobile.domain.data.model.member.PromoInfoResult;
import com.dorviria.mobile.domain.data.model.member.xiaoi.Xiaoi;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTokenResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskGoodsListParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskProductParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyResult;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyResult;
import com.dorviria.mobile.domain.data.model.search.BrandCodeParameter;
import com.dorviria.mobile.domain.data.model.search.BrandNameResult;
import com.dorviria.mobile.domain.data.model.search.GoodsTrackInfoParams;
import com.dorviria.mobile.domain.data.model.search.SetGoodsTrackInfoParameter;
import com.dorviria.mobile.domain.data.model.search.SetGoodsTrackInfoResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import com.dorviria.mobile.domain.data.model.sim.NpParameter;
import com.dorviria.mobile.domain.data.model.sim.NpResult;
import com.dorviria.mobile.domain.data.model.try5g.Query5GInfoParam;
import com.dorviria.mobile.domain.data.model.try5g.Rtn5GInfo;
import com.dorviria.mobile.domain.data.model.user.AuthCodeResult;
import com.dorviria.mobile.domain.data.model.user.ClientInfoParams;
import com.dorviria.mobile.domain.data.model.user.ClientInfoResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface MoecApiService {

    @POST("getPromoInfo.moec")
    Observable<PromoInfoResult> getPromoInfo(@Body PromoInfoParams promoInfoParams);

    /**
     * getAuthCode and getClientInfo take the same ClientInfoParams type, so one filled object can
     * be sent to either oauth2 endpoint; they differ only in path and result type.
     */
    @POST("oauth2/getAuthCode.moec")
    Observable<AuthCodeResult> getAuthCode(@Body ClientInfoParams clientInfoParams);

    @POST("oauth2/getClientInfo.moec")
    Observable<ClientInfoResult> getClientInfo(@Body ClientInfoParams clientInfoParams);

    @POST("getMappingBrandName.moec")
    Observable<BrandNameResult> getMappingBrandName(@Body BrandCodeParameter brandCodeParameter);

    @POST("sendSMSVerification.moec")
    Observable<SendSmsVerifyResult> getSendSmsVerify(@Body SendSmsVerifyParam sendSmsVerifyParam);

    /**
     * Sends its own VerifyParam to verifySMS; nothing in this interface links it to the
     * sendSMSVerification call, so any pairing of the two is left to the caller.
     */
    @POST("verifySMS.moec")
    Observable<VerifyResult> getSmsVerify(@Body VerifyParam verifyParam);

    @POST("npcheck.moec")
    Observable<NpResult> npCheckResult(@Body NpParameter npParameter);

    @POST("5g/get5GInfo.moec")
    Observable<Rtn5GInfo> get5GInfo(@Body Query5GInfoParam query5GInfoParam);

    /**
     * Uses the same SearchParam and SearchResult pair as SearchApiService.getSearchResult, but
     * posts to this service's getSearchPromoGoods path.
     */
    @POST("getSearchPromoGoods.moec")
    Observable<SearchResult> getMarketingSearchResult(@Body SearchParam param);

    /**
     * Returns a plain Call<String> rather than an Observable, so the caller must execute or
     * enqueue it and parse the string itself; producing a String needs a converter on the Retrofit
     * instance that can yield one.
     */
    @POST("getZenraRelGoodsList")
    Call<String> getZenraRelGoodsList(@Body AskGoodsListParams param);

    @POST("getZenraRelProductV2.moec")
    Observable<RecordProductResult> getZenraRelProduct(@Body AskProductParams param);

    /**
     * The two setGoodsTrackInfo overloads post to the same SetGoodsTrackInfo.moec path and return
     * the same result type; Java picks one by the argument's static type, so passing a bare null
     * literal would be ambiguous and not compile.
     */
    @POST("SetGoodsTrackInfo.moec")
    Observable<SetGoodsTrackInfoResult> setGoodsTrackInfo(@Body GoodsTrackInfoParams params);

    @POST("getZenraRelTokenA.moec")
    Observable<AskTokenResult> getTokenA(@Body AskTokenParams params);

    @POST("SetGoodsTrackInfo.moec")
    Observable<SetGoodsTrackInfoResult> setGoodsTrackInfo(@Body SetGoodsTrackInfoParameter setGoodsTrackInfoParameter);

    @POST("getCurrentBalance.moec")
    Observable<CurrentBalanceRoot> getCurrentBalance(@Body EnvelopeInfoParam param);

    @POST("getXiaoiSwitch.moec")
    Observable<Xiaoi> getXiaoiSwitch();

    @POST("getBuy1Get1FreeQty.moec")
    Observable<Buy1Get1FreeQtyResult> getBuy1Get1FreeQty(@Body Buy1Get1FreeQtyParam param);

    @POST("eticket/getETicketBranchExchangeAvailable.moec")
    Observable<ETicketResult> getETicketBranchExchangeAvailable(@Body ETicketParams param);
}
