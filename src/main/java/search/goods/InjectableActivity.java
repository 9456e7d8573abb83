/*
 * Base activity that injects ClassificationActivityV2 through a Hilt activity component. The
 * constructor registers a context-available listener that calls inject. The component manager is
 * created lazily on first use and reused after that. The default view model factory is wrapped so
 * that Hilt view models resolve.
 */
package search.goods;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unsynchronized null check in getComponentManager sees a manager published
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        registerInjectionCallback();
    }

    public final void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists. The second check
        // stops two racing threads from creating two managers.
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
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        // The flag turns any repeated inject call into a no-op, so fields are assigned once per
        // activity instance.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((ClassificationActivityV2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
