/*
 * Hilt base layer for SearchLimitFragment. It lazily builds a FragmentComponentManager, wraps the
 * base context so that injection and view inflation can reach the component, and injects the
 * fragment once when it attaches. On attach, injectContextIfNeeded runs before inject so the
 * wrapper exists when the component is used. getContext, onGetLayoutInflater and the default view
 * model factory all go through the same component manager.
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

public abstract class HiltBaseFragment extends PriceRangeFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentContextAvailable;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that repeated onAttach calls, from either overload, inject only the first
     * time.
     */
    public boolean injected = false;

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
        // Before attach the base context is null, and null is returned unless the flag set in
        // injectContextIfNeeded marks the component context as available.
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
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // A fragment attached again to a different activity would keep a wrapper bound to the old
        // one, so any mismatch fails here with the given message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    public void inject() {
        if (injected) return;
        injected = true;
        SearchFragmentInjector fragmentComponentManager = ((SearchFragmentInjector) generatedComponent());
        // The explicit cast requires the runtime class to be SearchLimitFragment; any other
        // subclass throws ClassCastException here.
        SearchLimitFragment limitFragment = (SearchLimitFragment) UnsafeCasts.unsafeCast((Object) this);
        fragmentComponentManager.injectSearchFragment(limitFragment);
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper lets views inflated for this
        // fragment reach the fragment component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
