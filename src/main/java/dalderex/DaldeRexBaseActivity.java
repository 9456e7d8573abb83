/*
 * Ties a drawer activity to Hilt's generated activity component. The constructor registers a
 * context-available listener that calls inject. inject reaches the component through
 * generatedComponent, which lazily builds one ActivityComponentManager under a lock. View models
 * are created through Hilt's activity factory, which wraps the superclass default.
 */
package dalderex;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects its members once, through the generated activity component, as soon as a context exists.
 * The instance must be a DaldeRexActivityV2 or the cast in inject fails.
 */
public abstract class DaldeRexBaseActivity extends BaseDrawerActivity implements GeneratedComponentManager {
    /**
     * Written once under componentManagerLock; volatile lets the unlocked first check in
     * getComponentManager see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject do its work at most once per instance.
     */
    public boolean injected = false;

    public DaldeRexBaseActivity() {
        // Registering before any context exists means injection runs on the first context
        // callback.
        registerInjector();
    }

    // Members are injected as soon as a context is available.
    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, which falls back to it for view models Hilt does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a nested call to inject during injection returns without
            // injecting again.
            injected = true;
            ((DaldeRexInjector) generatedComponent()).inject((DaldeRexActivityV2) UnsafeCasts.unsafeCast(this));
        }
    }
}
