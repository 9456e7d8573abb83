/*
 * Base activity that has its Hilt component inject it once its context becomes available. The
 * constructor registers a listener that calls inject. inject casts the lazily created component to
 * BindingProcessActivityListener and passes this activity, and the injected flag stops a second
 * injection. The default view model factory is wrapped by Hilt's activity factory.
 */
package app.biometric;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBindingProcessActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBindingProcessActivityBase(int layout) {
        super(layout);
        // Registered in the constructor so the listener is in place before the activity dispatches
        // its context-available callbacks.
        registerInjectListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltBindingProcessActivityBase.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a published
        // manager, and the second check under componentLock keeps two threads from each creating
        // one.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if(!injected) {
            injected = true;
            ((BindingProcessActivityListener)generatedComponent()).onBindingProcess(UnsafeCasts.unsafeCast(this));
        }
    }
}
