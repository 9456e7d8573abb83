/*
 * Base fragment that wires dependency injection through Hilt's FragmentComponentManager. It wraps
 * its host context, creates the fragment component on first use and, on first attach, passes
 * itself as a HotGoodsFragment to that component's SortListener. The default view model factory
 * and layout inflation also go through the same component, so views and view models see the
 * wrapped context.
 */
package app.fivehours;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltGalveRiaFragment extends PriceRangeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once by ensureContext from the host context. Later calls and attaches reuse the same
     * wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards the one-time creation in getComponentManager. The field is final so every thread
     * locks the same object.
     */
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextReady;
    public boolean injected = false;

    public HiltGalveRiaFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
    }

    // Creates the component manager lazily with double-checked locking.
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

    @Override
    public Context getContext() {
        // Before the first attach, the host context is null and contextReady is false, so callers
        // get null rather than a wrapper around nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read after the wrapper is built, using the same host context, so it is decided once
            // per fragment instance.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach whose activity differs from the one the wrapper was built on fails with
        // IllegalStateException. A first attach passes, because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        // AndroidX can run both onAttach overloads during one attach. The flag keeps injection to
        // a single call. The component must implement SortListener and this fragment must be a
        // HotGoodsFragment, or the casts throw.
        if (!this.injected) {
            this.injected = true;
            ((SortListener) generatedComponent()).onSortChanged((HotGoodsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual factory, so view models are created through Hilt's factory
        // with the super factory behind it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the component's context wrapper, so views inflated for this
        // fragment get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
