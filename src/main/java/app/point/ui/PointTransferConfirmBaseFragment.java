package app.point.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferConfirmFragment;

/**
 * injectFragment casts d90.d_2.a(this) to PointTransferConfirmFragment, so that result must be one
 * or the cast throws.
 */
public abstract class PointTransferConfirmBaseFragment extends Fragment implements d90.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentManagerLock;
    public ContextWrapper contextWrapper;
    public boolean injected;
    public boolean isHiltContext;

    public PointTransferConfirmBaseFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    @Override
    public Context T0() {
        // Returns null only when there is no base context and no Hilt context was recorded.
        // Otherwise returns the wrapper, built on first use.
        if (super.T0() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking on a volatile field, so racing threads create at most one
            // component manager.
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
            // Built once. isHiltContext records the check on the base context at that moment and
            // is never refreshed.
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.T0(), this);
            this.isHiltContext = y80.a_2.a(super.T0());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so V1 and W1 together inject only once.
            this.injected = true;
            ((PointTransferConfirmFragmentInjector) a0()).injectPointTransferConfirmFragment((PointTransferConfirmFragment) d90.d_2.a(this));
        }
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.b(this, super.e0());
    }

    @Override
    public LayoutInflater i2(Bundle bundle) {
        LayoutInflater inflater = super.i2(bundle);
        // Cloned so that views inflated through it use the context from f_2.c instead of the
        // inflater's own.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper holds this same activity. The wrapper
        // is never rebuilt, so attaching to another activity fails here.
        d90.c_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        // The wrapper is built before injection, in both attach overloads.
        ensureContextWrapper();
        injectFragment();
    }
}
