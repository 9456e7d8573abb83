/*
 * Base activity that wires dependency injection. Its constructor registers a context-available
 * listener, and that listener injects the activity once through the component from a lazily
 * created ActivityComponentManager. generatedComponent() always goes through
 * getComponentManager(), which builds the manager at most once under componentLock. The cast in
 * injectActivity requires the runtime object to be a CheckOutActivity. View models get Hilt's
 * activity factory, which wraps the superclass default.
 */
package checkout;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CheckOutBaseActivity extends BaseDrawerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Marked volatile so the unlocked first check in getComponentManager sees a fully assigned
     * manager that another thread created.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public CheckOutBaseActivity() {
        registerComponentListener();
    }

    /**
     * Called from the constructor, so the listener is in place before the activity's context
     * becomes available and injection runs at that moment.
     */
    private void registerComponentListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CheckOutBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the second null test inside the lock stops two threads that both passed
        // the first test from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so a later context-available callback does nothing,
        // even if the first injection threw.
        if (!this.injected) {
            this.injected = true;
            ((CheckOutInjector) generatedComponent()).injectCheckOutActivity((CheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
