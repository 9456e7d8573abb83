/*
 * Lazily builds one Hilt ActivityComponentManager and uses its generated component to inject this
 * activity, cast to CyleTorActivity, when the activity's context becomes available. The
 * constructor registers a context-available listener that calls injectOnce, which sets the
 * injected flag and calls CyleTorInjector.inject through generatedComponent. getComponentManager
 * creates the manager under double-checked locking on componentLock. The default view-model
 * factory is wrapped by Hilt's activity factory around the one from ComponentActivity.
 */
package cyletor;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity;

/**
 * Base activity that owns the Hilt component manager and injects CyleTorActivity at most once.
 */
public abstract class CyleTorBaseActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile is needed so the double-checked lock in getComponentManager hands other threads a
     * fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public CyleTorBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor triggers injection as soon as the context is available,
        // without subclasses having to call anything.
        registerInjector();
    }

    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CyleTorBaseActivity.this.injectOnce();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        // The flag is set before inject runs, so a repeated or re-entrant callback does not inject
        // a second time.
        if (!this.injected) {
            this.injected = true;
            ((CyleTorInjector) generatedComponent()).inject((CyleTorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
