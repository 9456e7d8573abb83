/*
 * Base fragment that wires Hilt injection into LiveStreamingPipFragment. On attach it builds a
 * Hilt context wrapper around the host context, then injects once through the lazily created
 * fragment component and FragmentInjector. getContext and the layout inflater give out
 * Hilt-wrapped contexts instead of the raw host context, and the default ViewModel factory is
 * wrapped for Hilt view models.
 */
package app.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingPipFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class LiveStreamingBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once by initContext and returned by getContext; it stays set, and onAttach(Activity)
     * checks it against each new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when the context-fix flag reports disabled; getContext then keeps returning the wrapper
     * even after the host context becomes null.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LiveStreamingBaseFragment(int layout) {
        super(layout);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
        // Only the first call builds the wrapper and reads the flag; later calls change neither.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((LiveStreamingPipFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the host context is null and contextChecked is false,
        // so null is returned; after attach the wrapper is returned.
        if (super.getContext() == null && !contextChecked) {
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
        // Throws if the fragment is reattached to an activity other than the one behind the
        // existing wrapper; the first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) can reach the Activity overload as well, so initContext and
        // inject may run twice; both do nothing on the second call.
        initContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the base inflater, using the context from
        // FragmentComponentManager.createContextWrapper.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
