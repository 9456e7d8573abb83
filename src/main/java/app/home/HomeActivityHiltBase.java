/*
 * Supplies Hilt injection for HomeActivityV2. The constructor registers a context-available
 * listener that calls injectHomeActivity. That method builds the activity component on first use
 * and injects the activity once through HomeActivityInjector. The default ViewModel factory is
 * also wrapped with Hilt's activity factory.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

/**
 * Hilt base class for HomeActivityV2.
 * This class sets up dependency injection only.
 */
public abstract class HomeActivityHiltBase extends BaseDrawerActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectHomeActivity so that repeated context callbacks inject only once.
     */
    public boolean injected = false;

    public HomeActivityHiltBase() {
        super();
        setupInjection();
    }

    /**
     * Called from the constructor, so the listener is in place before the activity receives its
     * context.
     */
    public final void setupInjection() {
        // Inject once a context is available
        addOnContextAvailableListener(
            new androidx.activity.contextaware.OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectHomeActivity();
                }
            }
        );
    }

    /**
     * Creates the manager at most once; componentLock serializes the first creation.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Casts the component to HomeActivityInjector and this activity to HomeActivityV2, then
     * injects.
     */
    public void injectHomeActivity() {
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) generatedComponent()).injectActivity(
                (HomeActivityV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's activity factory for ViewModels requested
        // without an explicit factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
