/*
 * Gives CouponSearchResultActivity its Hilt injection. The constructor registers a
 * context-available listener whose callback runs inject(), which casts the component from a lazily
 * built ActivityComponentManager to CouponSearchActivityInjector and injects this instance. The
 * manager is built at most once per instance through double-checked locking on componentLock and
 * the volatile field. The injected flag limits injection to a single run, and the default
 * ViewModel factory is routed through Hilt's DefaultViewModelFactories.
 */
package app.coupon.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity;

public abstract class BaseCouponSearchActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCouponSearchActivity() {
        // Registering in the constructor ties injection to the moment the activity's context
        // becomes available.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager for this Activity, creating it once under a lock.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The unlocked check skips locking once the manager exists, and the check inside the lock
        // stops a thread that waited on componentLock from building a second manager.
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
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects the Activity, at most once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a repeated or re-entrant call does
            // nothing, and an injection that throws is not tried again.
            injected = true;
            ((CouponSearchActivityInjector) generatedComponent())
                    .injectActivity((CouponSearchResultActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
