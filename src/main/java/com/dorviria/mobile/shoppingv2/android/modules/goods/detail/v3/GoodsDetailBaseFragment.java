/*
 * Base fragment for the goods detail page that injects its Hilt dependencies at attach time. On
 * attach it first wraps the host context in a component-aware wrapper. It then calls inject, which
 * hands this fragment to a callback on the lazily created component, guarded by a flag so this
 * happens once per instance. getContext, the layout inflater and the view-model factory all route
 * through that same component.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsDetailBaseFragment extends Fragment implements GeneratedComponentManager<Object> {


    // region 屬性

    public ContextWrapper componentContext;
    /**
     * Volatile, so the first null check in getComponentManager can run outside the lock and still
     * see a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set only in ensureContext, from FragmentGetContextFix. While it is false, getContext returns
     * null once the fragment has no host context.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    // endregion


    // region 方法

    public final FragmentComponentManager getComponentManager() {
        // Uses double-checked locking: the outer check skips the lock once the manager exists, and
        // the inner check stops a second thread from building another one.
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


    public final void ensureContext() {
        if (componentContext == null) {
            // Both values are fixed on the first call. Later attaches keep the original wrapper,
            // which is why onAttach(Activity) checks that the activity has not changed.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    public void inject() {

        // Both onAttach overloads reach this method. Because of the flag, the second call returns
        // at once and the callback runs a single time.
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement GoodsDetailFragmentCallback and this instance must be a
        // GoodsDetailFragment; otherwise these casts throw ClassCastException.
        GoodsDetailFragmentCallback callback =  (GoodsDetailFragmentCallback) generatedComponent();
        GoodsDetailFragment  goodsDetailFragment = (GoodsDetailFragment) UnsafeCasts.unsafeCast(this);
        callback.onGoodsDetailFragment(goodsDetailFragment);

    }

    @Override
    public Context getContext() {
        // When detached and the fix is enabled, it returns null. Otherwise it returns the
        // component wrapper, building it first if this is the first access.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True on a first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to the same activity. Any other activity fails the precondition below.
        boolean isEqual = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isEqual, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped first, then injected, matching the order in the Activity
        // overload.
        ensureContext();
        inject();
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, keeping the superclass factory as the fallback.
        return  DefaultViewModelFactories.getFragmentFactory(this,  super.getDefaultViewModelProviderFactory()) ;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-creates the inflater around a component-aware context, so views inflated by this
        // fragment see the component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    // endregion

}
