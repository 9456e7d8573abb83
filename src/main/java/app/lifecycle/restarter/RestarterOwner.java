package app.lifecycle.restarter;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A class that has an [androidx.savedstate.SavedStateRegistry].
 */
public interface RestarterOwner extends LifecycleOwner {

    /**
     * The [androidx.savedstate.SavedStateRegistry] owned by this object.
     * @return [androidx.savedstate.SavedStateRegistry]
     */
    SavedStateRegistry getSavedStateRegistry();
}
