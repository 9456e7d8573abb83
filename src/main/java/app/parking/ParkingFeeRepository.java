/*
 * Declares the parking-fee data operations as suspend-style calls: each method takes a request
 * parameter object and a Continuation, and returns Object, which is either the finished ApiResult
 * or the COROUTINE_SUSPENDED marker while the answer is still pending. Three methods read fee
 * info, fee lists and fee details. The other four deal with credit cards for automatic payment:
 * listing cards, applying a binding, listing binding statuses and deleting a binding.
 */
package app.parking;

import alarm.ApiResult;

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

import kotlin.coroutines.Continuation;

public interface ParkingFeeRepository {

    /**
     * Kotlin callers call these as suspend functions. A Java caller must supply its own
     * Continuation and, on the suspended marker, wait for that continuation to be resumed.
     */
    Object applyCreditCardBinding(ApplyCreditCardBindingParam applyCreditCardBindingParam, Continuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation);

    Object deleteBinding(DeleteBindingParam deleteBindingParam, Continuation<? super ApiResult<DeleteBindingResult>> continuation);

    Object getAutoPaymentCreditCards(AutoPaymentCreditCardsParam autoPaymentCreditCardsParam, Continuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation);

    Object getBindingStatusList(BindingStatusListParam bindingStatusListParam, Continuation<? super ApiResult<BindingStatusListResult>> continuation);

    Object getParkingFeeDetail(ParkingFeeDetailParamV2 parkingFeeDetailParamV2, Continuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation);

    Object getParkingFeeInfo(ParkingFeeInfoParamV2 parkingFeeInfoParamV2, Continuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation);

    Object getParkingFeeList(ParkingFeeListParamV2 parkingFeeListParamV2, Continuation<? super ApiResult<ParkingFeeListResultV2>> continuation);
}
