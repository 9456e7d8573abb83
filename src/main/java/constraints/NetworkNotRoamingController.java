/*
 * Controls work that needs a network that is not roaming, using the shared network-state tracker.
 * isConditionMet returns true when the network fails that need.
 */
package constraints;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import state.NetworkState;
import trackers.Trackers;
import work.Logger;
import work.NetworkType;

/**
 * A {@link ConstraintController} for constraint {@link NetworkType#NOT_ROAMING}.
 */
public class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;
        return isValidNetwork(state);
    }

    public boolean isValidNetwork(NetworkState state) {
        // A disconnected or roaming network blocks the work. Example: connected and not roaming
        // falls through to false, which notifyListener reports as met. No API level check is made
        // here.
        if (!state.isConnected() || state.isRoaming()) {
            return true;
        }
        return false;
    }
}
