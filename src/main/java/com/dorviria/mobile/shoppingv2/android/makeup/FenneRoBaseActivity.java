/*
 * Gives the activity a lazily created Hilt ActivityComponentManager and runs member injection
 * once, when the activity's context becomes available. The constructor registers that listener.
 * injectIfNeeded fetches the generated component through the manager and passes the activity to
 * it. The default ViewModel factory is also routed through Hilt's activity factory.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Wires Hilt injection into the activity. injectIfNeeded casts this to FenneRoActivity, so only
 * that class may extend it.
 */
public abstract class FenneRoBaseActivity extends BaseDrawerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public FenneRoBaseActivity() {
        registerInjector();
    }

    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FenneRoBaseActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock, and the second
     * check inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so any later or reentrant call returns early instead
        // of injecting twice.
        this.injected = true;
        ((FenneRoActivityInjector) generatedComponent()).injectActivity((FenneRoActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt, so ViewModels requested without an explicit
        // factory go through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
