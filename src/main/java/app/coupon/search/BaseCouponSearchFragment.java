package app.coupon.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultFragment;

import d90.d_2;

import dagger.hilt.android.internal.managers.f_2;

import app.listener.BaseSearchResultFragment;

public abstract class BaseCouponSearchFragment extends BaseSearchResultFragment
        implements d90.b_2 {
    public ContextWrapper contextWrapper;
    /**
     * Recorded together with contextWrapper and never updated afterwards.
     */
    public boolean isParentContextReady;
    /**
     * volatile for the same double-checked creation as in the activity base.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCouponSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final void ensureContext() {
        // Builds the wrapper only once, and reads the parent readiness at the same moment.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.T0(), this);
            isParentContextReady = y80.a_2.a(super.T0());
        }
    }

    /**
     * Injects the Fragment, at most once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((CouponSearchFragmentInjector) a0())
                    .injectFragment((CouponSearchResultFragment) d_2.a(this));
        }
    }

    @Override
    public Context T0() {
        // Returns null only when there is no base context and the parent was not ready.
        if (super.T0() == null && !isParentContextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach is allowed only if the existing wrapper wraps this same activity.
        // Otherwise it fails with the message below.
        d90.c_2.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // ensureContext and inject run after the super call. Both do their work only once, so
        // repeated attaches are harmless.
        ensureContext();
        inject();
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        ensureContext();
        inject();
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.b(
                this, super.e0());
    }

    @Override
    public LayoutInflater i2(Bundle savedInstanceState) {
        LayoutInflater inflater = super.i2(savedInstanceState);
        // The inflater is cloned around the context from f_2.c, so views inflated here see that
        // context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
