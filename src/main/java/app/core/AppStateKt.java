/*
 * Reads the process-wide lifecycle, so the result is true while any activity keeps the app started
 * or resumed.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public abstract class AppStateKt {
    public static final boolean isInForeground() {
        return ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
