/*
 * Fetches function switches and parking fee items for the customer number held by SessionManager,
 * sending the request parameters through ApiRequests and awaiting the returned RxJava Observable
 * in a coroutine. Each response is turned into a list by its mapper object, so callers get a list
 * rather than the raw result.
 */
package evledor;

import alarm.CoroutineAwaits;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsParam;

import app.api.request.ApiRequests;

import app.session.SessionManager;

public final class EvleDorDataSourceImpl implements EvleDorDataSource {
    @Override
    public Object getFunctionSwitches(kotlin.coroutines.Continuation continuation) {
        // The request carries the customer number, the default (empty) debug switch and the
        // channel "app".
        io.reactivex.rxjava3.core.Observable functionSwitches = ApiRequests.setEvleDorFunctionSwitch(new EvleDorFunctionSwitchParam(new EvleDorFunctionSwitchParam.Data(SessionManager.getCustNo(), ""), "app"));
        Intrinsics.checkNotNullExpressionValue(functionSwitches, "getFunctionSwitchV2(parameters)");
        // FunctionSwitchMapper replaces a missing result or a missing switch list with an empty
        // list.
        return CoroutineAwaits.awaitWithMapper(functionSwitches, FunctionSwitchMapper.INSTANCE, continuation);
    }

    @Override
    public Object getParkingFeeItems(kotlin.coroutines.Continuation continuation) {
        // Unlike the switch request, this one carries only the customer number and the channel.
        io.reactivex.rxjava3.core.Observable parkingFeeItems = ApiRequests.getParkingFeeItems(new ParkingFeeItemsParam(new ParkingFeeItemsParam.Data(SessionManager.getCustNo()), "app"));
        Intrinsics.checkNotNullExpressionValue(parkingFeeItems, "getParkingFeeItems(parameters)");
        return CoroutineAwaits.awaitWithMapper(parkingFeeItems, ParkingFeeItemsMapper.INSTANCE, continuation);
    }
}
