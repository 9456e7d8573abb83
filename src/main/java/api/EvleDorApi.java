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

import ee0.o_2;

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
    @o_2("payDebitResult")
    x90.e_2<EvleDorDownResult> payDebitResult(@ee0.a_2 EvleDorDownParam evleDorDownParam);

    /**
     * 取得繳款歷程明細
     */
    @o_2("getDebitInfo")
    x90.e_2<EvleDorHistoryDetailResult> getDebitInfo(@ee0.a_2 EvleDorHistoryDetailParam evleDorHistoryDetailParam);

    /**
     * 取得繳款歷程列表
     */
    @o_2("getDebitListInfo")
    x90.e_2<EvleDorHistoryListResult> getDebitListInfo(@ee0.a_2 EvleDorHistoryListParam evleDorHistoryListParam);

    /**
     * 信用卡繳費查詢
     */
    @o_2("getCreditCardDebitInfo")
    x90.e_2<CreditCardFeeSearchResult> getCreditCardDebitInfo(@ee0.a_2 CreditCardFeeSearchParam creditCardFeeSearchParam);

    /**
     * 取得 ETag Top up 資料
     */
    @o_2("getETagTopUpInfo")
    x90.e_2<ETagTopUpInfoResult> getETagTopUpInfo(@ee0.a_2 ETagTopUpInfoParam eTagTopUpInfoParam);

    /**
     * 通用繳費 取得注意事項說明
     */
    @o_2("getNoticeInfo")
    x90.e_2<EvleDorNoticeInfoResult> getNoticeInfo(@ee0.a_2 EvleDorNoticeInfoParam evleDorNoticeInfoParam);

    /**
     * 繳費功能開關
     */
    @o_2("getFunctionSwitchV2")
    x90.e_2<EvleDorFunctionSwitchResult> getFunctionSwitch(@ee0.a_2 EvleDorFunctionSwitchParam evleDorFunctionSwitchParam);

    /**
     * kgi車位功能，搜尋停車費
     */
    @o_2("getCarDebitInfo")
    x90.e_2<CarFeeKGPaySearchResult> getCarDebitInfo(@ee0.a_2 CarFeeKGPaySearchParam carFeeKGPaySearchParam);

    /**
     * 取得bank id
     */
    @o_2("getBankId")
    x90.e_2<EvleDorBankCodeResult> getBankCodes();

    /**
     * 電信費查詢
     */
    @o_2("getTelDebitInfo")
    x90.e_2<AlsaTraPaySearchResult> getTelDebitInfo(@ee0.a_2 AlsaTraPaySearchParam alsaTraPaySearchParam);

    /**
     * 取得信用卡繳費支援之發卡銀行列表
     */
    @o_2("getKGISupportedCreditCardIssuer")
    x90.e_2<CreditCardIssuerResult> getCreditCardIssuers();

    /**
     * 取得燃料稅查詢
     */
    @o_2("getFuelTaxDebitInfo")
    x90.e_2<FuelTaxSearchResult> getFuelTaxDebitInfo(@ee0.a_2 FuelTaxSearchParam fuelTaxSearchParam);

    /**
     * 水費查詢
     */
    @o_2("getWaterDebitInfo")
    x90.e_2<WaterPaySearchResult> getWaterDebitInfo(@ee0.a_2 WaterPaySearchParam param);
}
