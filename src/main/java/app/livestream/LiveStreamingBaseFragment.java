package app.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingPipFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that wraps its host context and injects the LiveStreamingPipFragment once, on
 * attach.
 */
public abstract class LiveStreamingBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LiveStreamingBaseFragment(int layout) {
        super(layout);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field; at most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        // Built once. Later calls keep the first wrapper and flag, even after re-attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.T0(), this);
            contextChecked = y80.a_2.a(super.T0());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) a0()).injectFragment(((LiveStreamingPipFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context T0() {
        // Returns null only while the base context is null and contextChecked is false. Otherwise
        // the wrapper is built on demand.
        if (super.T0() == null && !contextChecked) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition requires the wrapper to be unset or built for this same activity.
        // Re-attaching to a different activity is the case the message reports.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext() runs before inject() in both overloads.
        initContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory e0() {
        return b90.a_2.b(this, super.e0());
    }

    @Override
    public LayoutInflater i2(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.i2(savedInstanceState);
        // Clones rather than changes the base inflater, using the context from
        // FragmentComponentManager.c.
        return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
    }
}
