/*
 * Base fragment that wraps its context for Hilt and asks its component to inject it on attach.
 * Both onAttach overloads call initContextWrapper and then inject. The wrapper is built once and
 * kept, and the injected flag limits injection to the first attach. inject casts the component of
 * the lazily built FragmentComponentManager to BindBiometricFragmentListener and passes this
 * fragment. getContext and the layout inflater hand out Hilt context wrappers in place of the
 * plain host context.
 */
package app.biometric;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class HiltBiometricFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentContextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The int goes to Fragment's constructor as the content layout resource id.
     */
    public HiltBiometricFragmentBase(int i) {
        super(i);
    }

    public final FragmentComponentManager getComponentManager() {
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only the first call builds the wrapper, and onAttach(Activity) later compares against it.
     * componentContextInjected records whether the get-context fix flag is disabled, and
     * getContext reads it.
     */
    public final void initContextWrapper() {
        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        if(!injected) {
            injected = true;
            ((BindBiometricFragmentListener)generatedComponent()).onBindBiometricFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the fix flag was disabled. In that case
        // the wrapper built at attach is still returned after detach.
        if(super.getContext() == null && !componentContextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach has no wrapper and passes. A later attach must come from the activity
        // that the existing wrapper belongs to, or checkState throws with the message below.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper tied to this fragment, so views inflated through it see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
