/*
 * Base bottom-sheet dialog that gives its subclasses Hilt injection. On attach it wraps the host
 * context in a component context, then injects members once through a lazily created fragment
 * component. getContext and the layout inflater both hand out that wrapped context, so views and
 * lookups made by the dialog see the component. The view-model factory is wrapped so Hilt can
 * supply view models, with the superclass factory kept as fallback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.bottomsheet.BaseBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsDetailBaseDialog<T extends ViewBinding> extends BaseBottomSheetDialogFragment<T>  implements GeneratedComponentManager<Object> {

    // region 屬性


    public ContextWrapper componentContext;
    /**
     * Created lazily by getComponentManager. It is volatile so that the unsynchronised first null
     * check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager    ;
    public final Object componentLock = new Object();
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built. Until then it stays
     * false, so a detached dialog reports a null context.
     */
    public boolean disableGetContext;
    public boolean injected = false;
    // endregion


    // region 方法


    @Override
    public Context getContext() {
        // Returns null while the fragment is detached and the fix is not disabled. Otherwise it
        // builds the wrapper if needed and returns it. With the fix disabled, the earlier wrapper
        // is still returned after detach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity. Attaching to a
        // different activity fails this precondition with IllegalStateException.
        boolean isEqual =
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isEqual, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the steps of the Activity overload, wrapping the context and then injecting, but
        // without the same-activity check.
        this.ensureContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,  super.getDefaultViewModelProviderFactory());
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, so a
        // reattached dialog reuses its first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void inject() {
        // Both onAttach overloads call this method, and the flag limits injection to one run per
        // instance. The component must implement PurchaseDialogListener and this instance must be
        // a PurchaseDialog.
        if (!this.injected) {
            this.injected = true;
            ((PurchaseDialogListener) this.generatedComponent()).injectPurchaseDialog((PurchaseDialog) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so views inflated for the dialog
        // carry that context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    // endregion

}
