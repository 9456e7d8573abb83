package app.coupon.search;

import android.content.Context;

import androidx.lifecycle.c1_2;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity;

public abstract class BaseCouponSearchActivity extends BaseActivity
        implements d90.b_2 {
    /**
     * volatile, so a manager published inside the lock is seen by threads that check it without
     * the lock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCouponSearchActivity() {
        // Registered in the constructor so the listener calls inject() later on.
        registerContextListener();
    }

    public final void registerContextListener() {
        x0(new p.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager for this Activity, creating it once under a lock.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked: the second null check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates, but does not retain, a new component manager.
     */
    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        // Called only from getComponentManager, which stores the result.
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    /**
     * Injects the Activity, at most once.
     */
    public void inject() {
        // The flag is set before the call, so a re-entrant inject() returns at once.
        if (!injected) {
            injected = true;
            ((CouponSearchActivityInjector) a0())
                    .injectActivity((CouponSearchResultActivity) d90.d_2.a(this));
        }
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.a(
                this, super.e0());
    }
}
