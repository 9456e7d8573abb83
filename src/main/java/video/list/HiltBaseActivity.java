/*
 * Gives the activity a lazily built Hilt component and injects it once, as soon as its context is
 * available. The constructor registers a context listener that calls inject. inject casts the
 * generated component to GoodsVideoListActivityInjector and the activity to
 * GoodsVideoListActivity, so only that subclass can be injected. getComponentManager creates the
 * manager once under a lock and serves it to generatedComponent.
 */
package video.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null)
            synchronized (componentLock) {
            if (componentManager == null)
                componentManager = createComponentManager();
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so view models requested from
        // this activity can come from its component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run once even if the context listener fires again; it is set
        // before the call, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((GoodsVideoListActivityInjector) generatedComponent())
                    .injectActivity((GoodsVideoListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public HiltBaseActivity() {
        super();
        // Registering in the constructor means inject runs at the first context-available event
        // without any subclass code having to call it.
        addOnContextAvailableListener();
    }

    public final void addOnContextAvailableListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }
}
