package app.point.ui;

import android.content.Context;

import androidx.lifecycle.c1_2;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity;

/**
 * injectActivity casts dagger.hilt.internal.UnsafeCasts.unsafeCast(this) to PointHistoryActivity, so that result must be one or the
 * cast throws.
 */
public abstract class PointHistoryBaseActivity extends androidx.appcompat.app.c_2 implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();

    public PointHistoryBaseActivity() {
        // Registered during construction. Its callback runs injectActivity, which the injected
        // flag limits to one injection.
        registerContextListener();
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.a(this, super.e0());
    }

    public final void registerContextListener() {
        x0(new p.b_2() {
            @Override
            public void a(Context context) {
                PointHistoryBaseActivity.this.injectActivity();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so racing threads create at most one
        // component manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectActivity() {
        if (!this.injected) {
            // Set before injecting, so a repeated callback never injects twice, even if injection
            // throws.
            this.injected = true;
            ((PointHistoryActivityInjector) a0()).injectPointHistoryActivity((PointHistoryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
