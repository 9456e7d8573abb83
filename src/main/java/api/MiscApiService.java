/*
 * Collects endpoints whose paths all end in .moec; each method ties a relative path to a request
 * body and an RxJava3 Observable of the parsed reply, and Retrofit generates the implementation. A
 * request goes out only when the Observable is subscribed, and each subscription repeats it. Most
 * calls take their own parameter class, while getRenreTro takes a raw string map. The calls share
 * no state, and this interface enforces no order between them.
 */
package api;

import com.dorviria.mobile.domain.data.model.buy1get1freeqty.param.Buy1Get1FreeQtyParam;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.result.Buy1Get1FreeQtyResult;
import com.dorviria.mobile.domain.data.model.envelope.currentBalance.CurrentBalanceRoot;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeInfoParam;
import com.dorviria.mobile.domain.data.model.eticket.ETicketParams;
import com.dorviria.mobile.domain.data.model.eticket.ETicketResult;
import com.dorviria.mobile.domain.data.model.member.PromoInfoParams;
import com.dorviria.mobile.domain.data.model.member.PromoInfoResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTokenResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskProductParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyResult;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyResult;
import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechResult;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;
import com.dorviria.mobile.domain.data.model.search.BrandCodeParameter;
import com.dorviria.mobile.domain.data.model.search.BrandNameResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import com.dorviria.mobile.domain.data.model.sim.NpParameter;
import com.dorviria.mobile.domain.data.model.sim.NpResult;
import com.dorviria.mobile.domain.data.model.try5g.Query5GInfoParam;
import com.dorviria.mobile.domain.data.model.try5g.Rtn5GInfo;
import com.dorviria.mobile.domain.data.model.user.AuthCodeResult;
import com.dorviria.mobile.domain.data.model.user.ClientInfoParams;
import com.dorviria.mobile.domain.data.model.user.ClientInfoResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.HashMap;

/**
 * 雜七雜八的不好歸類的Api
 */

public interface MiscApiService {

    /**
     * Takes a HashMap instead of a model, so the converter serializes whatever entries the caller
     * adds; key names are not checked at compile time, and a null map makes Retrofit fail the
     * call.
     */
    @POST("getRenreTro.moec")
    io.reactivex.rxjava3.core.Observable<RenreTroResult> getRenreTro(@Body HashMap<String, String> map);

    /**
     * Nothing in this interface ties this call to verifySms; any value linking the two has to be
     * passed by the caller.
     */
    @POST("sendSMSVerification.moec")
    io.reactivex.rxjava3.core.Observable<SendSmsVerifyResult> sendSmsVerification(@Body SendSmsVerifyParam parameter);

    @POST("verifySMS.moec")
    io.reactivex.rxjava3.core.Observable<VerifyResult> verifySms(@Body VerifyParam parameter);

    /**
     * Shares ClientInfoParams with getClientInfo, so one parameter object can be posted to either
     * oauth2/ path; the two differ only in path and result type.
     */
    @POST("oauth2/getAuthCode.moec")
    io.reactivex.rxjava3.core.Observable<AuthCodeResult> getAuthCode(@Body ClientInfoParams parameter);

    @POST("oauth2/getClientInfo.moec")
    io.reactivex.rxjava3.core.Observable<ClientInfoResult> getClientInfo(@Body ClientInfoParams parameter);

    /**
     * 判斷是否為有優惠的組合
     */
    @POST("getBuy1Get1FreeQty.moec")
    io.reactivex.rxjava3.core.Observable<Buy1Get1FreeQtyResult> getBuy1Get1FreeQty(@Body Buy1Get1FreeQtyParam parameter);

    /**
     * 取得客戶紅包點數
     */
    @POST("getCurrentBalance.moec")
    io.reactivex.rxjava3.core.Observable<CurrentBalanceRoot> getCurrentBalance(@Body EnvelopeInfoParam parameter);

    /**
     * 取得Ask商品
     */
    @POST("getZenraRelProductV2.moec")
    io.reactivex.rxjava3.core.Observable<RecordProductResult> getZenraRelProduct(@Body AskProductParams parameter);

    /**
     * First of three register-promo calls, each with its own parameter and result classes.
     */
    @POST("regPromoMech.moec")
    io.reactivex.rxjava3.core.Observable<RegPromoMechResult> regPromoMech(@Body RegPromoMechParam parameter);

    /**
     * The path says getCustRegPromoInfo while the method is getRegPromoInfo; only the path decides
     * the endpoint.
     */
    @POST("getCustRegPromoInfo.moec")
    io.reactivex.rxjava3.core.Observable<RegisterPromoInfoResult> getRegPromoInfo(@Body RegisterPromoParam param);

    @POST("getCustRegPromoGiftOrderStatus.moec")
    io.reactivex.rxjava3.core.Observable<GetRegPromoStatusResult> getRegPromoStatus(@Body GetRegPromoStatusParam param);

    /**
     * 取得MoMoAsk Token
     */
    @POST("getZenraRelTokenA.moec")
    io.reactivex.rxjava3.core.Observable<AskTokenResult> getZenraRelToken(@Body AskTokenParams parameter);

    /**
     * The 5g/ folder is part of the relative path and resolves under the same base URL.
     */
    @POST("5g/get5GInfo.moec")
    io.reactivex.rxjava3.core.Observable<Rtn5GInfo> get5GInfo(@Body Query5GInfoParam param);

    @POST("eticket/getETicketBranchExchangeAvailable.moec")
    io.reactivex.rxjava3.core.Observable<ETicketResult> checkETicketExchange(@Body ETicketParams parameter);

    /**
     * Parameter and result come from the sim models.
     */
    @POST("npcheck.moec")
    io.reactivex.rxjava3.core.Observable<NpResult> checkNpNumber(@Body NpParameter parameter);

    @POST("getMappingBrandName.moec")
    io.reactivex.rxjava3.core.Observable<BrandNameResult> getBrandName(@Body BrandCodeParameter parameter);

    @POST("getPromoInfo.moec")
    io.reactivex.rxjava3.core.Observable<PromoInfoResult> getPromoInfo(@Body PromoInfoParams param);

    /**
     * Uses SearchParam and SearchResult from search.normal, so changes to those models also change
     * this request and its parsing.
     */
    @POST("getSearchPromoGoods.moec")
    io.reactivex.rxjava3.core.Observable<SearchResult> searchPromoGoods(@Body SearchParam param);
}
