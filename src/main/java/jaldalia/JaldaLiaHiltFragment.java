/*
 * Provides Hilt injection for the JaldaLiaFragment subclass through a lazily created
 * FragmentComponentManager. On attach it wraps the host context in a component-aware
 * ContextWrapper once, then injects once under the injected flag. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so lookups and inflated views see the
 * fragment's component. The onAttach(Activity) overload also checks that an existing wrapper
 * belongs to the activity now attaching.
 */
package jaldalia;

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

/**
 * Hilt base fragment that injects {@link JaldaLiaFragment} when it is attached.
 */
public abstract class JaldaLiaHiltFragment extends PriceRangeFragment implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean disableGetContext;

    public JaldaLiaHiltFragment() {
        super();
        injected = false;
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
        // With no base context, null is returned unless disableGetContext was set by an earlier
        // initialization; in that case the wrapper cached then is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // Runs once per instance: the wrapper and the fix flag are both taken from the base
        // context of the first call and are never refreshed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        {
            ContextWrapper wrapper = componentContext;
            // A null wrapper means this is the first attach. Otherwise the stored wrapper's
            // activity must be the one attaching now, or checkState throws IllegalStateException.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
        }
        // Both onAttach overloads initialize and inject, and the injected flag keeps a pass
        // through both from injecting twice.
        initializeComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        // Prevent duplicate inject
        if (!injected) {
            injected = true;
            // The generated component must implement JaldaLiaFragmentInjector for this cast to
            // succeed.
            JaldaLiaFragmentInjector injector = ((JaldaLiaFragmentInjector) generatedComponent());
            // Only JaldaLiaFragment may extend this class; any other subclass throws
            // ClassCastException here.
            JaldaLiaFragment fragment = (JaldaLiaFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a context wrapper tied to this fragment, so views it inflates
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
