package app.track2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment extends Fragment
        implements d90.b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean usesHiltContext;

    public HiltInjectedFragment() {
    }

    /**
     * Builds contextWrapper once. usesHiltContext is computed only on that first call, from the
     * base context present at that time.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(
                    super.T0(),
                    this
            );
            usesHiltContext = y80.a_2.a(super.T0());
        }
    }

    @Override
    public Context T0() {
        // Returns null only when there is no base context and usesHiltContext is false. Otherwise
        // the wrapper is created if needed and returned.
        if (super.T0() == null && !usesHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. After that,
        // FragmentComponentManager.d of the existing wrapper must equal this activity.
        d90.c_2.c(contextWrapper == null || FragmentComponentManager.d(
                contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        ensureContext();
        inject();
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the field is volatile, so a thread that skips the lock never
        // sees a partly built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory e0() {
        return b90.a_2.b(this, super.e0());
    }

    // Runs the member injection only once.
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so V1 and W1 both calling inject() still inject
            // once, and a throwing onFragment is not retried.
            injected = true;
            ((app.track2.FragmentCallback) a0()).onFragment(
                    (AddOrModifyTrackListFragment) d90.d_2.a(this)
            );
        }
    }

    @Override
    public LayoutInflater i2(Bundle savedInstanceState) {
        LayoutInflater inflater = super.i2(savedInstanceState);
        // cloneInContext returns a copy, so the inflater from super stays unchanged.
        return inflater.cloneInContext(FragmentComponentManager.c(
                inflater,
                this));
    }
}
