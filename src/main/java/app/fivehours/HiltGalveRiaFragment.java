package app.fivehours;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltGalveRiaFragment extends PriceRangeFragment implements d90.b_2 {

    public ContextWrapper contextWrapper;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean contextReady;
    public boolean injected = false;

    public HiltGalveRiaFragment(int layoutId) {
        super(layoutId);
        // The lock must exist before getComponentManager can run, so it is created in the
        // constructor.
        componentLock = new Object();
    }

    // Creates the component manager lazily with double-checked locking.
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
    public Context T0() {
        // Returns null only while the base context is null and contextReady was never set.
        if (super.T0() == null && !contextReady) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        // The wrapper is built once, so contextReady is decided on that first call and never
        // recomputed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.T0(), this);
            this.contextReady = y80.a_2.a(super.T0());
        }
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper, or the check
        // fails with this message.
        d90.c_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Both attach paths call ensureContext then injectOnce, so the context exists before
        // injection and the second path does nothing.
        ensureContext();
        injectOnce();
    }

    // Injects the fragment only on the first attach.
    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before the callback, so the callback runs at most once even if it
            // throws.
            this.injected = true;
            ((SortListener) a0()).onSortChanged((HotGoodsFragment) d90.d_2.a(this));
        }
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final Object a0() {
        // Goes through getComponentManager, so the component manager is created on first use.
        return getComponentManager().generatedComponent();
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.b(this, super.e0());
    }

    @Override
    public LayoutInflater i2(Bundle savedInstanceState) {
        LayoutInflater inflater = super.i2(savedInstanceState);
        // The clone uses a context wrapper tied to this fragment, so views inflated here see that
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
