package app.lifecycle.restarter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

/**
 * Wraps a per-instance SavedStateRegistry for a RestarterOwner. Attaching is only allowed while
 * the owner's lifecycle is still INITIALIZED.
 */
public final class Restarter {

    /**
     * Returns a new instance of [Restarter] associated with provided [owner].
     */
    public static final Restarter create(RestarterOwner owner) {
        return factory.create(owner);
    }

    public static final Factory factory = new Factory();

    public static final class Factory {

        public Factory() {
        }

        public final Restarter create(RestarterOwner owner) {
            return new Restarter(owner);
        }
    }

    public final RestarterOwner owner;

    public final SavedStateRegistry savedStateRegistryController;

    /**
     * Set only after attach succeeds; performRestore reads it to attach lazily.
     */
    public boolean registered;

    public Restarter(RestarterOwner owner) {
        this.owner = owner;
        this.savedStateRegistryController = new SavedStateRegistry();
    }

    /**
     * Returns [SavedStateRegistry]
     */
    public final SavedStateRegistry getSavedStateRegistryController() {
        return savedStateRegistryController;
    }

    /**
     * Attaches this [Restarter] to its [owner]. The owner's lifecycle must still be
     * in the INITIALIZED state.
     */
    public final void attach() {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (!(lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(owner));
        savedStateRegistryController.performAttach(lifecycle);
        registered = true;
    }

    /**
     * Restores the registry from the given bundle, attaching first if needed.
     *
     * @param savedState bundle with stored state or null
     *
     * @throws IllegalStateException if the owner's lifecycle is already at least STARTED
     */
    public final void performRestore(Bundle savedState) {
        // Attaching here lets a restore work without an explicit attach. When not yet attached,
        // the owner must therefore still be INITIALIZED.
        if (!registered) {
            attach();
        }
        final Lifecycle lifecycle = owner.getLifecycle();
        // Restore is allowed only below STARTED, that is INITIALIZED or CREATED.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            String message = "performRestore cannot be called when " +
                "owner is " + lifecycle.getCurrentState();
            throw new IllegalStateException(message.toString());
        }
        savedStateRegistryController.performRestore(savedState);
    }

    /**
     * Saves the registry state into [outBundle].
     */
    public final void performSave(Bundle outBundle) {
        // Unlike restore, saving does no lifecycle check and does not attach.
        savedStateRegistryController.performSave(outBundle);
    }
}
