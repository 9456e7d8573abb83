/*
 * Gives each activity instance its own lazily built Hilt ActivityComponentManager and uses that
 * component to inject the JaldaLiaActivity subclass. Because the listener is registered in the
 * constructor, injection runs as soon as the activity's context becomes available. The injected
 * flag turns later callbacks into no-ops. getDefaultViewModelProviderFactory wraps the superclass
 * factory with Hilt's activity factory.
 */
package jaldalia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base activity that injects {@link JaldaLiaActivity} once a context is available.
 */
public abstract class JaldaLiaHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public JaldaLiaHiltActivity() {
        super();
        injected = false;
        setupOnContextAvailable();
    }

    public final void setupOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called on each context-available event; the injected check inside makes repeated
                // calls harmless.
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Double-checked locking on componentLock, together with the volatile field,
                    // gives concurrent callers one manager. createComponentManager may be
                    // overridden, and its result is reused for every generatedComponent call.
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

    public void injectActivity() {
        // Prevent duplicate inject
        if (!injected) {
            injected = true;
            // The generated component must implement JaldaLiaActivityInjector, or this cast fails.
            JaldaLiaActivityInjector injector = ((JaldaLiaActivityInjector) generatedComponent());
            // Only JaldaLiaActivity may extend this class; any other subclass throws
            // ClassCastException here.
            JaldaLiaActivity activity = (JaldaLiaActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
