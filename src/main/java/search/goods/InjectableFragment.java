/*
 * Base fragment that injects ClassificationFragment through a Hilt fragment component. On attach
 * it builds a context wrapper tied to the component and injects once. From then on it hands that
 * wrapper out from getContext and to the layout inflater, so views and lookups resolve against the
 * fragment's component. The component manager itself is created lazily.
 */
package search.goods;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFragment;

import hiltlifecycle.HiltViewModelFactory;

import hiltinternal.GeneratedComponentHolder;
import hiltinternal.HiltGeneratedEntry;
import hiltinternal.HiltPreconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.fragment.PriceRangeFragment;

import hiltcontext.ContextChecks;

public abstract class InjectableFragment extends PriceRangeFragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Records whether the host context passed ContextChecks when the wrapper was built. getContext
     * uses it to decide whether to keep returning the wrapper.
     */
    public boolean contextCheckPassed;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment(int layoutId) {
        super(layoutId);
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null and the flag is false, so this returns null.
        // After a valid attach the wrapper is returned even if the base context is gone.
        if (super.getContext() == null && !this.contextCheckPassed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once; later calls keep the first wrapper and its check result.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCheckPassed = ContextChecks.isValid(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows the first attach, or a reattach to the same activity. Attaching to a different
        // activity fails this check.
        HiltPreconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ClassificationFragment) HiltGeneratedEntry.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component-aware wrapper, so views inflated by this fragment
        // see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
