/*
 * Controls work that needs an unmetered network, using the shared network-state tracker.
 * isConditionMet returns true when the current network fails that need.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import state.NetworkState;
import trackers.Trackers;
import work.NetworkType;

/**
 * A {@link ConstraintController} for {@link NetworkType#UNMETERED}.
 */
public class NetworkUnmeteredController extends ConstraintController {


    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        // && binds tighter than ||, so from API 30 TEMPORARILY_UNMETERED specs are also matched
        // and judged by the same metered check. Below 30 this controller does not track them.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    public boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;
        return isValidNetwork(state);
    }

    public boolean isValidNetwork(NetworkState state) {
        // Example: connected and unmetered gives false, reported as met. A disconnected or metered
        // network gives true.
        return !state.isConnected() || state.isMetered();
    }
}
