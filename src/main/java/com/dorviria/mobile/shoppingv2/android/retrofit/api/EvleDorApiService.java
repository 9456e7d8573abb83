/*
 * Declares POST endpoints for payment services. These cover bank-id and card-issuer lookups, a
 * function-switch query, and debit history lists and details. They also cover notice info, eTag
 * top-up info, and car, credit-card, fuel-tax, Tel and water debit queries, plus a payment-result
 * call. Paths have no prefix, so each resolves directly beneath this service's base URL. Every
 * method returns an RxJava 3 Observable, and all but two send a single parameter object as the
 * body.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface EvleDorApiService {
    @POST("getBankId")
    Observable<EvleDorBankCodeResult> getEvleDorBankId();

    @POST("getETagTopUpInfo")
    Observable<ETagTopUpInfoResult> getETagTopUpInfo(@Body ETagTopUpInfoParam parm);

    /**
     * Like getEvleDorBankId, takes no argument and sends no parameter object.
     */
    @POST("getKGISupportedCreditCardIssuer")
    Observable<CreditCardIssuerResult> getEvleDorCreditCardIssuerBank();

    /**
     * Calls the V2 path, and its result is parsed as EvleDorFunctionSwitchResult.
     */
    @POST("getFunctionSwitchV2")
    Observable<EvleDorFunctionSwitchResult> getEvleDorFunctionSwitchV2(@Body EvleDorFunctionSwitchParam parm);

    /**
     * Uses the same parameter and result types as EvleDorCTBCApiService.getCTBCDebitInfo, but a
     * different path.
     */
    @POST("getDebitInfo")
    Observable<EvleDorHistoryDetailResult> getEvleDorDebitInfo(@Body EvleDorHistoryDetailParam parm);

    /**
     * This is the list counterpart of getEvleDorDebitInfo, with its own list parameter and result
     * types.
     */
    @POST("getDebitListInfo")
    Observable<EvleDorHistoryListResult> getEvleDorDebitListInfo(@Body EvleDorHistoryListParam parm);

    /**
     * Uses EvleDorNoticeInfoParam and EvleDorNoticeInfoResult from the livingpaynoticeinfo
     * package.
     */
    @POST("getNoticeInfo")
    Observable<EvleDorNoticeInfoResult> getLivingNoticeInfo(@Body EvleDorNoticeInfoParam parm);

    /**
     * Its parameter and result types come from the parkingfee.kgibank package, not from a car
     * package.
     */
    @POST("getCarDebitInfo")
    Observable<CarFeeKGPaySearchResult> getEvleDorCarDebitInfo(@Body CarFeeKGPaySearchParam parm);

    /**
     * Uses the CreditCardFee types, while getEvleDorCreditCardIssuerBank uses
     * CreditCardIssuerResult.
     */
    @POST("getCreditCardDebitInfo")
    Observable<CreditCardFeeSearchResult> getEvleDorCreditCardDebitInfo(@Body CreditCardFeeSearchParam parm);

    /**
     * Sends a FuelTaxSearchParam and parses the reply as FuelTaxSearchResult.
     */
    @POST("getFuelTaxDebitInfo")
    Observable<FuelTaxSearchResult> getEvleDorFuelTaxDebitInfo(@Body FuelTaxSearchParam parm);

    /**
     * Calls go to "payDebitResult" even though the method is named getEvleDorDown.
     */
    @POST("payDebitResult")
    Observable<EvleDorDownResult> getEvleDorDown(@Body EvleDorDownParam parm);

    /**
     * Its request and response use the AlsaTraPay types from the telfeepay package.
     */
    @POST("getTelDebitInfo")
    Observable<AlsaTraPaySearchResult> getEvleDorTelDebitInfo(@Body AlsaTraPaySearchParam parm);

    /**
     * Sends a WaterPaySearchParam and parses the reply as WaterPaySearchResult.
     */
    @POST("getWaterDebitInfo")
    Observable<WaterPaySearchResult> getEvleDorWaterDebitInfo(@Body WaterPaySearchParam parm);
}
