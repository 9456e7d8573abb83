/*
 * Sets up Hilt injection for the point transfer confirm fragment. Both `onAttach` overloads build
 * a `FragmentComponentManager` context wrapper once and then inject through a component manager
 * that is created lazily under a lock. `getContext` and `onGetLayoutInflater` give out wrapped
 * contexts instead of the host's own. The injected flag and the one-time wrapper make the nested
 * attach calls idempotent.
 */
package app.point.ui;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferConfirmFragment;

/**
 * injectFragment casts UnsafeCasts.unsafeCast(this) to PointTransferConfirmFragment, so that result must be one
 * or the cast throws.
 */
public abstract class PointTransferConfirmBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set by `ensureContextWrapper` and never reset, so `onAttach(Activity)` can compare its
     * activity with the one the wrapper was built for.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Copied from `isFragmentGetContextFixDisabled`. When true, `getContext` keeps returning the
     * wrapper even without a host context.
     */
    public boolean isHiltContext;

    /**
     * `i` is passed on to `Fragment` as its content layout resource.
     */
    public PointTransferConfirmBaseFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and `isHiltContext` is false; otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock keeps two racing first calls from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads `super.getContext()` because this class's `getContext` calls back into
            // `ensureContextWrapper`.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so the two onAttach overloads together inject only once.
            this.injected = true;
            ((PointTransferConfirmFragmentInjector) generatedComponent()).injectPointTransferConfirmFragment((PointTransferConfirmFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned so that views inflated through it use the context from createContextWrapper instead of the
        // inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. On a later attach it fails if
        // the wrapper's activity differs from the one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The wrapper comes first, so anything injected that asks for the context receives the
        // wrapper.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // The super call may already run the `Activity` overload, which builds the wrapper and
        // injects; both calls below are then no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
