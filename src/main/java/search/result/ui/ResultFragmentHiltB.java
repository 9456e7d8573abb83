package search.result.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

/**
 * Base for SearchLimitResultFragment. It holds one component manager and one context wrapper, and
 * injects at most once.
 */
public abstract class ResultFragmentHiltB extends PriceRangeFragment implements d90.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasUsableContext;

    public dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock stops two threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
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
     * The wrapper and hasUsableContext are set together, on the first call only.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.T0(), this);
            this.hasUsableContext = y80.a_2.a(super.T0());
        }
    }

    @Override
    public Context T0() {
        // Returns null only when the inherited call gives none and no usable context was recorded.
        if (super.T0() == null && !this.hasUsableContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This runs before ensureContextWrapper, so an existing wrapper is compared against the
        // new activity. A first attach always passes.
        d90.c_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    public void injectFragment() {
        // Both V1 and W1 call this. The flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((ResultComponentB) a0()).inject((SearchLimitResultFragment) d90.d_2.a(this));
        }
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater i2(Bundle bundle) {
        LayoutInflater inflater = super.i2(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    public ResultFragmentHiltB(int i) {
        super(i);
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.b(this, super.e0());
    }
}
