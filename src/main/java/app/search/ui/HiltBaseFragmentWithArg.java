/*
 * Hilt base layer for FullSiteSearchFragment that takes a layout id. The component manager is
 * created lazily on first use, the base context is wrapped once so the component is reachable, and
 * the first attach injects the fragment through FragmentInjector. On attach, injectContextIfNeeded
 * must run before inject. Context lookups, layout inflation and the default view model factory
 * share the one component manager.
 */
package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragmentWithArg extends PriceRangeFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentContextAvailable;
    /**
     * The fast path reads this field without the lock, and volatile makes the write done inside
     * the lock visible to those reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragmentWithArg(int layoutId) {
        // Passes the layout id up to PriceRangeFragment's constructor.
        super(layoutId);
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

    @Override
    public Context getContext() {
        // Returns null when there is no base context yet and the component context is not flagged
        // as available; otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only once, together with the wrapper, from the flag read off the base context,
            // and consulted by getContext afterwards.
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // A second attach to a different activity fails here, because the wrapper built on the
        // first attach still points at the old activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    public void inject() {
        // The first call sets the flag, so later attaches skip injection.
        if (injected) return;
        injected = true;
        FragmentInjector fragmentComponentManager = ((FragmentInjector) generatedComponent());
        FullSiteSearchFragment fragment = (FullSiteSearchFragment) UnsafeCasts.unsafeCast((Object) this);
        // The explicit cast above requires a FullSiteSearchFragment at runtime; any other subclass
        // throws ClassCastException before this call.
        fragmentComponentManager.injectFragment(fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that view models requested from this fragment can be
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
