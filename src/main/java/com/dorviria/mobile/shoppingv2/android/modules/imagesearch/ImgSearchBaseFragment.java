/*
 * Hilt base for the image-search result fragment. On attach it wraps the host context in a
 * component context and then injects once through the generated component, which componentManager
 * creates lazily. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and
 * inflated views see the fragment's component. The view-model factory is also routed through Hilt.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.fragment.PriceRangeFragment;

public abstract class ImgSearchBaseFragment extends PriceRangeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set from a Hilt flag when the wrapper is first built. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean contextChecked;
    public ContextWrapper componentContext;
    /**
     * volatile, so the double-checked creation in componentManager hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads may run for the same
     * attach.
     */
    public boolean injected = false;

    public ImgSearchBaseFragment(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        // The wrapper is built once and reused. A later attach keeps the first wrapper, which is
        // why onAttach(Activity) checks that it still points at the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    // Hands out the Hilt context wrapper instead of the plain host context.
    @Override
    public Context getContext() {
        // Before attach or after detach, the host context is null. In that case this returns null
        // like a plain fragment, unless the flag keeps the wrapper in use.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails with IllegalStateException if the fragment is re-attached to a different activity,
        // because the cached wrapper would still refer to the old one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component is cast to ImgSearchFragmentInjector and this object to
     * ImgSearchResultFragment, so the concrete subclass must be that class.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ImgSearchFragmentInjector) generatedComponent()).inject((ImgSearchResultFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component wrapper, so views inflated for this fragment
        // resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
