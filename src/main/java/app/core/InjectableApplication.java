/*
 * ApplicationComponentManager builds the component from the supplier on the first
 * generatedComponent() call and returns that same component afterwards. onCreate runs
 * injectIfNeeded, which casts the component to AppInitializer and passes this application in as an
 * App.
 */
package app.core;

import com.dorviria.mobile.shoppingv2.android.app.App;

import analytics.SdkApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Base application that builds the Hilt component and injects the app once, before
 * {@code super.onCreate()} runs.
 */
public abstract class InjectableApplication extends SdkApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Guards injectIfNeeded so that initialize runs at most once per application object.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application context module is given this application, so anything the component
            // provides as the application context is this object.
            return DaggerAppComponent.builder()
                    .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectableApplication.this))
                    .build();
        }
    });


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before initialize runs, so a call that re-enters injectIfNeeded from
            // inside initialize returns without injecting twice. The cast succeeds only when this
            // object is an App.
            injected = true;
            ((AppInitializer) generatedComponent()).initialize((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
