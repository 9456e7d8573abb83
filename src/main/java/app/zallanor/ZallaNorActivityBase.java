/*
 * Base activity that builds its dependency component on demand and injects the ZallaNorActivity
 * subclass once, as soon as a context is available. The component manager is created lazily behind
 * a lock. View models get Hilt's activity factory wrapped around the default one.
 */
package app.zallanor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ZallaNorActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected = false;
    public ZallaNorActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        // Registered in the constructor so that the listener is in place before the context
        // becomes available, which is when injection runs.
        this.registerInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ZallaNorActivityBase.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated context callbacks do nothing; the cast
            // below assumes this object is a ZallaNorActivity.
            this.injected = true;
            ((ZallaNorInjector) this.generatedComponent()).injectActivity(((ZallaNorActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
