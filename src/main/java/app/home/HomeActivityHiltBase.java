package app.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

/**
 * Hilt base class for HomeActivityV2.
 * This class sets up dependency injection only.
 */
public abstract class HomeActivityHiltBase extends BaseActivity implements d90.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HomeActivityHiltBase() {
        super();
        setupInjection();
    }

    /**
     * The callback can fire more than once, and injectHomeActivity ignores every call after the
     * first.
     */
    public final void setupInjection() {
        // Inject once a context is available
        x0(
            new p.b_2() {
                @Override
                public void a(Context context) {
                    injectHomeActivity();
                }
            }
        );
    }

    /**
     * Double-checked locking. The volatile field makes a manager created on one thread visible to
     * others.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public void injectHomeActivity() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant callback cannot inject
            // twice.
            injected = true;
            ((HomeActivityInjector) a0()).injectActivity(
                (HomeActivityV2) d90.d_2.a(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory e0() {
        return b90.a_2.a(this, super.e0());
    }
}
