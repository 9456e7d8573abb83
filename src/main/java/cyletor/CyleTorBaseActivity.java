package cyletor;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.c1_2;

import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity;

/**
 * Base activity that owns the Hilt component manager and injects CyleTorActivity at most once.
 */
public abstract class CyleTorBaseActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public CyleTorBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The injection hook is registered during construction, before any lifecycle callback can
        // run.
        registerInjector();
    }

    public final void registerInjector() {
        x0(new p.b_2() {
            @Override
            public void a(Context context) {
                CyleTorBaseActivity.this.injectOnce();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // This is double-checked locking. The volatile field ensures a second thread sees a fully
        // built manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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

    public void injectOnce() {
        // The flag stops a repeated callback from injecting twice. The flag is not synchronized.
        if (!this.injected) {
            this.injected = true;
            ((CyleTorInjector) a0()).inject((CyleTorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
