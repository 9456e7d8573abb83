/*
 * Links work that requires charging to the shared battery-charging tracker. isConditionMet returns
 * the inverse of the tracked Boolean, so true means not charging, and ConstraintController reports
 * the constraint as met only when it returns false.
 */
package constraints;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

/**
 * A {@link ConstraintController} for the battery charging constraint.
 */
public class BatteryChargingController extends ConstraintController {


    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.isBatteryCharging();
    }

    @Override
    public boolean isConditionMet(Object value) {
        // Unboxing a null would throw, but ConstraintController checks for null before it calls
        // this.
        return invert((Boolean) value);
    }

    public boolean invert(Boolean value) {
        return !value;
    }
}
