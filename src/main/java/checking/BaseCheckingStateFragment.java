package checking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCheckingStateFragment extends k_2 implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    public BaseCheckingStateFragment(int i) {
        super(i);
    }

    /**
     * The wrapper is built once, from the base context; later calls keep the first wrapper.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.T0(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.T0());
        }
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking on a volatile field creates the manager at most once across threads.
     */
    public final FragmentComponentManager getComponentManager() {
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
        // The flag is set before injecting, so a repeat or re-entrant call does nothing. This
        // instance must be a CheckingStateDialogFragment.
        if (!this.injected) {
            this.injected = true;
            ((CheckingStateInjector) a0()).inject((CheckingStateDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory e0() {
        // Wraps the superclass factory with Hilt's defaults so injected view models can be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.e0());
    }

    @Override
    public Context T0() {
        // Without a base context this returns null, unless disableGetContext is set; then the
        // cached wrapper is returned.
        if (super.T0() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A repeat call must come with the activity the cached wrapper was built from.
        Preconditions.c(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater i2(Bundle bundle) {
        LayoutInflater i2 = super.i2(bundle);
        // Inflated views get a context tied to this fragment's component manager.
        return i2.cloneInContext(FragmentComponentManager.createContextWrapper(i2, this));
    }
}
