package api;

import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchParam;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchResult;
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardIssuerResult;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchParam;
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchResult;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchResult;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchParam;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult;
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchParam;
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchResult;

import retrofit2.http.POST;

/**
 * These annotation strings carry no prefix, unlike those in GoodsApi and ZenraRelApi. Most method
 * names equal their strings. Three do not, so search by string when tracing a call:
 * getFunctionSwitch uses "getFunctionSwitchV2", getBankCodes uses "getBankId", and
 * getCreditCardIssuers uses "getKGISupportedCreditCardIssuer". Only getBankCodes and
 * getCreditCardIssuers take no argument. getDebitInfo has the same parameter and result types as
 * SelsaNixApi.getCtbcDebitInfo, so changing EvleDorHistoryDetailParam or
 * EvleDorHistoryDetailResult affects both interfaces.
 */
public interface EvleDorApi {
    /**
     * 取得付款結果
     */
    @POST("payDebitResult")
    io.reactivex.rxjava3.core.Observable<EvleDorDownResult> payDebitResult(@retrofit2.http.Body EvleDorDownParam evleDorDownParam);

    /**
     * 取得繳款歷程明細
     */
    @POST("getDebitInfo")
    io.reactivex.rxjava3.core.Observable<EvleDorHistoryDetailResult> getDebitInfo(@retrofit2.http.Body EvleDorHistoryDetailParam evleDorHistoryDetailParam);

    /**
     * 取得繳款歷程列表
     */
    @POST("getDebitListInfo")
    io.reactivex.rxjava3.core.Observable<EvleDorHistoryListResult> getDebitListInfo(@retrofit2.http.Body EvleDorHistoryListParam evleDorHistoryListParam);

    /**
     * 信用卡繳費查詢
     */
    @POST("getCreditCardDebitInfo")
    io.reactivex.rxjava3.core.Observable<CreditCardFeeSearchResult> getCreditCardDebitInfo(@retrofit2.http.Body CreditCardFeeSearchParam creditCardFeeSearchParam);

    /**
     * 取得 ETag Top up 資料
     */
    @POST("getETagTopUpInfo")
    io.reactivex.rxjava3.core.Observable<ETagTopUpInfoResult> getETagTopUpInfo(@retrofit2.http.Body ETagTopUpInfoParam eTagTopUpInfoParam);

    /**
     * 通用繳費 取得注意事項說明
     */
    @POST("getNoticeInfo")
    io.reactivex.rxjava3.core.Observable<EvleDorNoticeInfoResult> getNoticeInfo(@retrofit2.http.Body EvleDorNoticeInfoParam evleDorNoticeInfoParam);

    /**
     * 繳費功能開關
     */
    @POST("getFunctionSwitchV2")
    io.reactivex.rxjava3.core.Observable<EvleDorFunctionSwitchResult> getFunctionSwitch(@retrofit2.http.Body EvleDorFunctionSwitchParam evleDorFunctionSwitchParam);

    /**
     * kgi車位功能，搜尋停車費
     */
    @POST("getCarDebitInfo")
    io.reactivex.rxjava3.core.Observable<CarFeeKGPaySearchResult> getCarDebitInfo(@retrofit2.http.Body CarFeeKGPaySearchParam carFeeKGPaySearchParam);

    /**
     * 取得bank id
     */
    @POST("getBankId")
    io.reactivex.rxjava3.core.Observable<EvleDorBankCodeResult> getBankCodes();

    /**
     * 電信費查詢
     */
    @POST("getTelDebitInfo")
    io.reactivex.rxjava3.core.Observable<AlsaTraPaySearchResult> getTelDebitInfo(@retrofit2.http.Body AlsaTraPaySearchParam alsaTraPaySearchParam);

    /**
     * 取得信用卡繳費支援之發卡銀行列表
     */
    @POST("getKGISupportedCreditCardIssuer")
    io.reactivex.rxjava3.core.Observable<CreditCardIssuerResult> getCreditCardIssuers();

    /**
     * 取得燃料稅查詢
     */
    @POST("getFuelTaxDebitInfo")
    io.reactivex.rxjava3.core.Observable<FuelTaxSearchResult> getFuelTaxDebitInfo(@retrofit2.http.Body FuelTaxSearchParam fuelTaxSearchParam);

    /**
     * 水費查詢
     */
    @POST("getWaterDebitInfo")
    io.reactivex.rxjava3.core.Observable<WaterPaySearchResult> getWaterDebitInfo(@retrofit2.http.Body WaterPaySearchParam param);
}
