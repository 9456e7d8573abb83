/*
 * Hilt base class for the limit search result fragment: it injects the fragment on its first
 * attach and gives it a Hilt context. generatedComponent comes from a component manager that is
 * created lazily under a lock, and injectFragment casts it to ResultComponentB. Both onAttach
 * overloads build the context wrapper first and inject afterwards. getContext, inflation and the
 * default ViewModel factory are all routed through Hilt.
 */
package search.result.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

public abstract class ResultFragmentHiltB extends PriceRangeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so a manager published inside the lock is visible to the unlocked check in
     * getComponentManager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasUsableContext;

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: only the first thread to take the lock while the field is null
     * creates the manager.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Acts only while contextWrapper is null; hasUsableContext is assigned only here, at the same
     * time as the wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasUsableContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null unless the Hilt context flag was read as set, in which
        // case the wrapper built earlier is still returned.
        if (super.getContext() == null && !this.hasUsableContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, which catches an instance
        // being reattached elsewhere.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    public void injectFragment() {
        // Both onAttach forms call this. The flag limits injection to the first call.
        if (!this.injected) {
            // Set before the inject call, so a failed injection is not retried on a later attach.
            this.injected = true;
            ((ResultComponentB) generatedComponent()).inject((SearchLimitResultFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper, so inflated views see the fragment's
        // injection context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ResultFragmentHiltB(int i) {
        super(i);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built through Hilt, and any other view model falls back to the
        // superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
