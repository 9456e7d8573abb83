/*
 * Base activity that wires Hilt dependency injection into the goods detail screen. An instance
 * initializer registers a context-available listener, and that listener injects members once
 * through a lazily built activity component. The component manager is created on first use with
 * double-checked locking. The default view-model factory is wrapped so Hilt can supply view
 * models.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsDetailBaseActivity extends BaseDrawerActivity implements GeneratedComponentManager<Object> {

    // region 屬性

    /**
     * 給 Hilt 標記用
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards creation of componentManager. Together with the volatile field and the second null
     * check inside the lock, it means a race between two threads still builds a single manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    // endregion

    {
        // Runs during construction, so the listener is in place before the activity receives its
        // context.
        registerInjector();
    }

    public final void registerInjector() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // region 方法

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {

        // The flag turns repeat calls into no-ops. The component must be a
        // GoodsDetailActivityComponent and this instance a GoodsDetailActivity, or the casts below
        // throw ClassCastException.
        if (injected) {
            return;
        }

        injected = true;
        ((GoodsDetailActivityComponent) generatedComponent()).inject(
                (GoodsDetailActivity) UnsafeCasts.unsafeCast(this)
        );
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which stays the fallback for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // endregion

}
