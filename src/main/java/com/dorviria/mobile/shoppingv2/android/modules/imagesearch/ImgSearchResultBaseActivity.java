/*
 * Hilt base for the image-search result activity, built on BaseActivity. The constructor registers
 * a context listener, so injection runs once the context becomes available during creation. The
 * component manager is created lazily under a lock, and generatedComponent reads through it. The
 * view-model factory is routed through Hilt so that view models can receive injected dependencies.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ImgSearchResultBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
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

    public ImgSearchResultBaseActivity() {
        // Registration must happen in the constructor so that the listener is in place before the
        // context becomes available; registering any later would miss that event.
        registerContextListener();
    }

    // Injects the activity as soon as its context becomes available.
    public final void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ImgSearchResultBaseActivity.this.inject();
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The component is cast to ImgSearchResultActivityInjector and this object to
     * ImgSearchResultActivityV2, so the concrete subclass must be that class.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ImgSearchResultActivityInjector) generatedComponent()).inject((ImgSearchResultActivityV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
