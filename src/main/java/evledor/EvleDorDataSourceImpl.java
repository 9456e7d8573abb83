package evledor;

import alarm.CoroutineAwaits;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsParam;

import app.api.request.ApiRequests;

import app.session.SessionManager;

/**
 * Both requests are built from the customer number read from SessionManager at call time, so a
 * changed login affects the next call.
 */
public final class EvleDorDataSourceImpl implements EvleDorDataSource {
    @Override
    public Object getFunctionSwitches(sa0.d_2 continuation) {
        // The request carries the customer number, a 2 and the channel "app". The two null
        // arguments are passed as they stand.
        x90.e_2 functionSwitches = ApiRequests.getFunctionSwitchV2(new EvleDorFunctionSwitchParam(new EvleDorFunctionSwitchParam.Data(SessionManager.getCustNo(), null, 2, null), "app"));
        q_2.g(functionSwitches, "getFunctionSwitchV2(parameters)");
        // The response is awaited and turned into a list by FunctionSwitchMapper before it reaches
        // the caller.
        return CoroutineAwaits.awaitWithMapper(functionSwitches, FunctionSwitchMapper.INSTANCE, continuation);
    }

    @Override
    public Object getParkingFeeItems(sa0.d_2 continuation) {
        // Same shape as the switch request, but the data holds only the customer number.
        x90.e_2 parkingFeeItems = ApiRequests.getParkingFeeItems(new ParkingFeeItemsParam(new ParkingFeeItemsParam.Data(SessionManager.getCustNo()), "app"));
        q_2.g(parkingFeeItems, "getParkingFeeItems(parameters)");
        return CoroutineAwaits.awaitWithMapper(parkingFeeItems, ParkingFeeItemsMapper.INSTANCE, continuation);
    }
}
