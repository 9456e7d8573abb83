/*
 * Retrofit contract for the parking-fee calls. Each method POSTs its one parameter object as the
 * whole request body and emits the parsed result through an RxJava Observable, which sends nothing
 * until it is subscribed. Every path starts with a slash, so Retrofit resolves it against the host
 * root and drops any path segment in the base URL.
 */
package api;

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

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 停車費用
 */
public interface ParkingFeeApi {

    /**
     * Fetches automatic-pay fee detail. The V2 path goes with the V2 parameter and result types,
     * as it does for getParkingFeeAutoPayList and getParkingFeeAutoPayInfo.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayDetailV2")
    Observable<ParkingFeeDetailResultV2> getParkingFeeAutoPayDetail(
            @Body ParkingFeeDetailParamV2 paramVO
    );

    /**
     * 檢查信用卡是否可用
     */
    @POST("/front/ticketPayment/checkCardAvailable")
    Observable<ParkingCreditCardInfo> checkCardAvailable(@Body ParkingParameters paramVO);

    /**
     * 取得無感付車號列表
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayRecordPlateNoList")
    Observable<AutoPayRecordResult> getAutoPayRecordPlateNoList(@Body ParkingRequestRawData data);

    /**
     * 取得無感付列表
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayListV2")
    Observable<ParkingFeeListResultV2> getParkingFeeAutoPayList(@Body ParkingFeeListParamV2 paramVO);

    /**
     * 取得無感付信用卡列表
     */
    @POST("/front/ticketPayment/getAutoPaymentCreditCards")
    Observable<AutoPaymentCreditCardsResult> getAutoPaymentCreditCards(
            @Body AutoPaymentCreditCardsParam paramVO
    );

    /**
     * 申請信用卡綁定
     */
    @POST("/front/ticketPayment/applyCreditCardBinding")
    Observable<ApplyCreditCardBindingResult> applyCreditCardBinding(
            @Body ApplyCreditCardBindingParam paramVO
    );

    /**
     * Binds data for instant payment. With payCarFee and queryCarFee it forms the instantPayment
     * path group; the other methods use ticketPayment.
     */
    @POST("/front/instantPayment/bind")
    Observable<ControlBindDataResult> bindInstantPayment(@Body ControlBindDataParam param);

    /**
     * Fetches fee items from a V4 path, although its parameter and result types carry no version
     * suffix.
     */
    @POST("/front/ticketPayment/getParkingFeeItemsV4")
    Observable<ParkingFeeItemsResult> getParkingFeeItems(@Body ParkingFeeItemsParam param);

    /**
     * Pays a car's fee through instant payment, using request and result types from the same
     * chunghua package as queryCarFee.
     */
    @POST("/front/instantPayment/pay")
    Observable<PayCarFeeCHResult> payCarFee(@Body PayCarFeeCHParam param);

    /**
     * Queries a car's fee under instantPayment, using the chunghua model types that payCarFee also
     * uses.
     */
    @POST("/front/instantPayment/query")
    Observable<CarFeeCHResult> queryCarFee(@Body CarFeeCHParam param);

    /**
     * Lists binding statuses. Together with applyCreditCardBinding and deleteCreditCardBinding it
     * makes up the card-binding calls under ticketPayment.
     */
    @POST("/front/ticketPayment/getBindingStatusList")
    Observable<BindingStatusListResult> getBindingStatusList(@Body BindingStatusListParam param);

    /**
     * Sends the whole DeleteBindingParam as the body to remove a credit-card binding.
     */
    @POST("/front/ticketPayment/deleteCreditCardBinding")
    Observable<DeleteBindingResult> deleteCreditCardBinding(@Body DeleteBindingParam param);

    /**
     * Fetches automatic-pay info from a V2 path. The different parameter name vParam does not
     * change the request, because Retrofit reads only the annotation.
     */
    @POST("/front/ticketPayment/getParkingFeeAutoPayInfoV2")
    Observable<ParkingFeeInfoResultV2> getParkingFeeAutoPayInfo(@Body ParkingFeeInfoParamV2 vParam);
}
