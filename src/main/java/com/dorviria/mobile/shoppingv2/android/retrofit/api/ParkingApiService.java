/*
 * Declares the parking-fee endpoints: auto-pay lists and card checks, the changhuaPayment fee
 * lookup, bind-data and payment calls, parking-space credit-card binding, and the V2 list, info
 * and detail views plus a V3 item list. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries. Each method posts its
 * parameter object as the body through the instance's converter. It returns an RxJava3 Observable
 * that sends the request on subscription. The interface imposes no order between calls; any
 * sequence such as binding before paying is up to the caller.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataParam;
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsResult;
import com.dorviria.mobile.domain.data.model.parking.ParkingParameters;
import com.dorviria.mobile.domain.data.model.parking.ParkingRequestRawData;
import com.dorviria.mobile.domain.data.model.parking.creditcard.ParkingCreditCardInfo;
import com.dorviria.mobile.domain.data.model.parking.list.ParkingList;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsParam;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListParam;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListResultV2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

/**
 * Methods split by path prefix: /front/ticketPayment for auto-pay lists, card checks and bindings,
 * /front/changhuaPayment for the three fee calls. Their models come from both the parking and the
 * evledor packages.
 */
public interface ParkingApiService {

    /**
     * getParkingList and checkCardAvailable take the same ParkingParameters type, so one filled
     * object can serve both, though each maps its reply to a different result.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayList")
    Observable<ParkingList> getParkingList(@Body ParkingParameters param);

    /**
     * Shares the ticketPayment prefix with the list call above but returns ParkingCreditCardInfo,
     * so a caller needing both makes two separate requests.
     */
    @POST("/front/ticketPayment/checkCardAvailable")
    Observable<ParkingCreditCardInfo> checkCardAvailable(@Body ParkingParameters param);

    /**
     * 逃車代繳清單
     */
    @POST("/front/changhuaPayment/getCarFeeCH")
    Observable<CarFeeCHResult> getCarFeeCH(@Body CarFeeCHParam param);

    /**
     * 逃車代繳綁定資料設定
     */
    @POST("/front/changhuaPayment/controlBindData")
    Observable<ControlBindDataResult> doControlBindData(@Body ControlBindDataParam param);

    /**
     * 逃車代繳送出繳費
     */
    @POST("/front/changhuaPayment/payCarFeeCH")
    Observable<PayCarFeeCHResult> doPayCarFeeCH(@Body PayCarFeeCHParam param);

    /**
     * 取得車位綁定狀態
     */
    @POST("/front/ticketPayment/getBindingStatusList")
    Observable<BindingStatusListResult> getBindingStatus(@Body BindingStatusListParam param);

    /**
     * 取得可用信用卡
     */
    @POST("/front/ticketPayment/getAutoPaymentCreditCards")
    Observable<AutoPaymentCreditCardsResult> getAutoPaymentCreditCards(@Body AutoPaymentCreditCardsParam param);

    /**
     * 建立車位綁定
     */
    @POST("/front/ticketPayment/applyCreditCardBinding")
    Observable<ApplyCreditCardBindingResult> getApplyBinding(@Body ApplyCreditCardBindingParam param);

    /**
     * 解除車位綁定
     */
    @POST("/front/ticketPayment/deleteCreditCardBinding")
    Observable<DeleteBindingResult> deleteBinding(@Body DeleteBindingParam param);

    /**
     * Unlike getParkingList, this takes ParkingFeeListParamV2 and returns ParkingFeeListResultV2,
     * so the two list calls are not interchangeable at the type level.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayListV2")
    Observable<ParkingFeeListResultV2> getParkingListV2(@Body ParkingFeeListParamV2 param);

    /**
     * Info and detail each have a dedicated V2 parameter type; the compiler keeps a list, info or
     * detail parameter from being passed to the wrong call.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayInfoV2")
    Observable<ParkingFeeInfoResultV2> getParkingFeeInfo(@Body ParkingFeeInfoParamV2 param);

    /**
     * Posts to the AutoPayDetailV2 path; this interface supplies no link between its parameter and
     * any field of the info or list results, so callers build it themselves.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayDetailV2")
    Observable<ParkingFeeDetailResultV2> getParkingFeeDetail(@Body ParkingFeeDetailParamV2 param);

    /**
     * This V3 call takes the evledor ParkingFeeItems types, not the parking.v2 ones used by the
     * neighbouring V2 calls.
     */
    @POST("/front/ticketPayment/getParkingFeeItemsV3")
    Observable<ParkingFeeItemsResult> getParkingFeeItemsV3(@Body ParkingFeeItemsParam param);

    /**
     * Takes ParkingRequestRawData, a different type from the ParkingParameters used by the first
     * two calls, and maps the reply onto the evledor AutoPayRecordResult.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayRecordPlateNoList")
    Observable<AutoPayRecordResult> getAutoPayRecordList(@Body ParkingRequestRawData param);
}
