/*
 * Hilt base for the image-search indicator activity. The constructor registers a context listener,
 * so injection runs once the activity's context becomes available during creation. The component
 * manager is created lazily under a lock, and generatedComponent reads through it. The view-model
 * factory is routed through Hilt so that view models can receive injected dependencies.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ImgSearchIndicatorBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile, so the double-checked creation in componentManager hands a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Turns every call to inject after the first into a no-op.
     */
    public boolean injected = false;

    public ImgSearchIndicatorBaseActivity() {
        // Registration must happen in the constructor so that the listener is in place before the
        // context becomes available; registering any later would miss that event.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity as soon as its context becomes available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ImgSearchIndicatorBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating one.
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

    /**
     * The component is cast to ImgSearchIndicatorActivityInjector and this object to
     * ImgSearchIndicatorActivity, so the concrete subclass must be that class.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ImgSearchIndicatorActivityInjector) generatedComponent()).inject((ImgSearchIndicatorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
}
