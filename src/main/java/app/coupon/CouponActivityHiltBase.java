/*
 * Gives the coupon activity Hilt field injection. The constructor registers a context-available
 * listener, and when that listener fires the activity asks its lazily created component manager
 * for the component and injects itself through it. The manager is built at most once under
 * componentLock, and the injected flag stops a second injection. View models come from Hilt's
 * activity factory, built around the inherited default factory.
 */
package app.coupon;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CouponActivityHiltBase extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public CouponActivityHiltBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerInjector();
    }

    // injects the activity as soon as a context is available
    public final void registerInjector() {
        // Injection waits for this listener instead of running in the constructor, so it happens
        // only once the activity has a context.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CouponActivityHiltBase.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    // The second null check under the lock stops two racing threads from each
                    // creating a manager.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void injectActivity() {
        // The flag is set before injecting, so a repeated callback returns at once. The casts
        // require the component to implement CouponActivityInjector and this object to be a
        // MyCouponActivity; otherwise a ClassCastException is thrown.
        if(!this.injected) {
            this.injected = true;
            ((CouponActivityInjector)this.generatedComponent()).injectMyCouponActivity(((MyCouponActivity)UnsafeCasts.unsafeCast(this)));
        }
    }
}
