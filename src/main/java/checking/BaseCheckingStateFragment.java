/*
 * Adds Hilt field injection to a DialogFragment whose instance must be a
 * CheckingStateDialogFragment. On attach it wraps the host context once and injects fields once
 * through the component, and that component's manager is created lazily under a lock. getContext,
 * the layout inflater and the default view model factory all go through the same component, so
 * views and view models share one dependency graph.
 */
package checking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCheckingStateFragment extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    public BaseCheckingStateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the getContext fix flag
     * are computed once, on the first attach.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the volatile read lets callers skip the lock once the manager
        // exists, and the lock makes concurrent first calls create just one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectFragment() {
        // Both onAttach overloads call this, and the injected flag limits injection to one run.
        // The cast fails for any instance that is not a CheckingStateDialogFragment.
        if (!this.injected) {
            this.injected = true;
            ((CheckingStateInjector) generatedComponent()).inject((CheckingStateDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix flag is disabled; then it falls through
        // to the context wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Reattaching to a different Activity fails this check, since the wrapper and the injected
        // fields belong to the first Activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component's context wrapper, so views inflated for this
        // fragment get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
