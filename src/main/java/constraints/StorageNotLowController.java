/*
 * Links work that needs storage that is not low to the shared storage tracker. The tracked Boolean
 * is inverted, so a value of true is reported as met.
 */
package constraints;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

/**
 * A {@link ConstraintController} for the storage-not-low constraint.
 */
public class StorageNotLowController extends ConstraintController {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.isStorageNotLow();
    }

    @Override
    public boolean isConditionMet(Object value) {
        // Null never reaches this point, because ConstraintController checks state before it calls
        // isConditionMet.
        return invert((Boolean) value);
    }

    public boolean invert(Boolean value) {
        return !value;
    }
}
