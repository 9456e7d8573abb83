package app.core;

import com.dorviria.mobile.shoppingv2.android.app.App;

import analytics.SdkApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Base application that builds the Hilt component and injects the app once, before
 * {@code super.onCreate()} runs.
 */
public abstract class InjectableApplication extends SdkApplication implements d90.b_2 {

    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Builds the component with this application as the context module.
            return DaggerAppComponent.builder()
                    .applicationContextModule(new c90.a_2(InjectableApplication.this))
                    .build();
        }
    });


    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before initialize runs, so a nested call during initialization does
            // nothing.
            injected = true;
            ((AppInitializer) a0()).initialize((App) d90.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the App fields are already set when
        // SdkApplication.onCreate runs.
        injectIfNeeded();
        super.onCreate();
    }
}
