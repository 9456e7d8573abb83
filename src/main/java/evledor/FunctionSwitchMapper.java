package evledor;

import com.dorviria.mobile.domain.data.model.evledor.functionswitch.FunctionSwitch;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.text.ValueTransformer;

/**
 * Stateless, so the single INSTANCE can be shared by every request.
 */
public final class FunctionSwitchMapper implements ValueTransformer {
    public static final FunctionSwitchMapper INSTANCE = new FunctionSwitchMapper();

    @Override
    public Object transform(Object evleDorFunctionSwitchResult) {
        // The cast fails on any input that is not a EvleDorFunctionSwitchResult.
        return mapFunctionSwitches((EvleDorFunctionSwitchResult) evleDorFunctionSwitchResult);
    }

    /**
     * Never returns null. A missing result data and a missing switch list both fall back to
     * CollectionsKt.emptyList().
     */
    public final List<FunctionSwitch> mapFunctionSwitches(EvleDorFunctionSwitchResult evleDorFunctionSwitchResult) {
        List<FunctionSwitch> list;
        EvleDorFunctionSwitchResult.ResultData rtnData = evleDorFunctionSwitchResult.getRtnData();
        if (rtnData == null) {
            list = null;
        } else {
            list = rtnData.getLivingPaymentSwitchs();
        }
        // Covers both null cases, since list is also null when rtnData was absent.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }
}
