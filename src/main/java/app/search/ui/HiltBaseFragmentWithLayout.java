/*
 * Hilt base layer that takes a layout id and injects SearchCommonMainFragment through
 * SearchCommonMainInjector. The component manager is built lazily under a lock, and the base
 * context is wrapped at most once. Both attach overloads wrap the context and then inject, and a
 * flag keeps the injection to a single pass. The wrapped context also backs getContext, cloned
 * layout inflaters and the Hilt default view model factory.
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

public abstract class HiltBaseFragmentWithLayout extends PriceRangeFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentContextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragmentWithLayout(int layoutId) {
        super(layoutId);
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside componentLock stops two threads from each creating a manager.
     */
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
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    /**
     * Overridable factory for the component manager; the final getComponentManager calls it at
     * most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created, so later changes to the base
            // context do not update it.
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // Rejects an attach to a different activity from the one the existing wrapper was built
        // for.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    public void inject() {
        if (injected) return;
        injected = true;
        SearchCommonMainInjector commonMainInjectorInstance = ((SearchCommonMainInjector) generatedComponent());
        // The explicit cast requires this object to be a SearchCommonMainFragment at runtime; any
        // other class throws ClassCastException here.
        SearchCommonMainFragment commonMainFragment = (SearchCommonMainFragment) UnsafeCasts.unsafeCast((Object) this);
        commonMainInjectorInstance.injectInto(commonMainFragment);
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
        // Views inflated through the cloned inflater receive a context wrapper that can reach this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
