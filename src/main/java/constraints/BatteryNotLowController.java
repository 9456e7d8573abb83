/*
 * Links work that requires a battery that is not low to the shared battery-not-low tracker.
 * isConditionMet inverts the tracked Boolean, so false is the case that is reported as met.
 */
package constraints;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

public class BatteryNotLowController extends ConstraintController {


    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.isBatteryNotLow();
    }

    @Override
    public boolean isConditionMet(Object value) {
        // Example: a tracked value of true returns false here, which notifyListener reports as
        // met.
        return invert((Boolean) value);
    }

    public boolean invert(Boolean value) {
        return !value;
    }
}
