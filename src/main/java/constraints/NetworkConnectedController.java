package constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import state.NetworkState;
import trackers.Trackers;
import work.NetworkType;

/**
 * A {@link ConstraintController} for constraint {@link NetworkType#CONNECTED}.
 */
public class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;
        return isValidNetwork(state);
    }

    /**
     * Returns true when the network does not satisfy CONNECTED, which blocks the work.
     */
    public boolean isValidNetwork(NetworkState state) {
        // For example, on API 26+ a connected but unvalidated network returns true, so the work
        // stays blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the validated state is checked as well.
            return !(state.isConnected() && state.isValidated());
        } else {
            // Before API 26 only the connected state is checked.
            return !state.isConnected();
        }
    }
}
