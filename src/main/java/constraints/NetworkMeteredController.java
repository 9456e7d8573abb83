/*
 * Controls work that requires a metered network, reading the shared network-state tracker.
 * isConditionMet returns true when the network fails that requirement, and ConstraintController
 * reports that case as not met.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import state.NetworkState;
import trackers.Trackers;
import work.Logger;
import work.NetworkType;

/**
 * A {@link ConstraintController} for constraint {@link NetworkType#METERED}.
 */
public class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;
        return isValidNetwork(state);
    }

    public boolean isValidNetwork(NetworkState state) {
        // Below API 26 metering is not checked, so any connected network counts, and the warning
        // is logged on every call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().warning(
                    TAG,
                    "Metered network constraint is not supported before API 26, "
                            + "only checking for connected state.");
            return !state.isConnected();
        }
        // From API 26, a connected and metered network gives false, reported as met. A network
        // that is unmetered or disconnected gives true.
        return !(state.isConnected() && state.isMetered());
    }
}
