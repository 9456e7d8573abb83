/*
 * Builds its component manager lazily on first use. Each attach first creates the context wrapper
 * through inject; then injectIfNeeded casts what a0 returns to FragmentInjector and passes it the
 * result of d90.d_2.a(this) as a LiveStreamingFragment. getContext and the layout inflater both
 * hand out the wrapper, so callers and inflated views see it instead of the raw context.
 */
package app.hotsale2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live2.LiveStreamFragment;

// Hilt-style base: wraps the context for the fragment component and injects once on attach.
public abstract class HiltLiveFragment extends LiveStreamFragment implements d90.b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * volatile together with componentLock gives double-checked creation, so threads racing on
     * first use build only one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so repeated attaches never inject twice.
     */
    public boolean injected = false;

    public HiltLiveFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object a0() {
        return componentManager().a0();
    }

    public final FragmentComponentManager componentManager() {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // existing wrapper still resolves to the new activity.
        d90.c_2.c(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectIfNeeded();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Created only once; later attaches reuse the same wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = y80.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and contextInjected false, null is returned; otherwise the existing
        // wrapper, or a newly built one, is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b90.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) a0()).inject((LiveStreamingFragment) d90.d_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapper means views inflated for this fragment receive the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
