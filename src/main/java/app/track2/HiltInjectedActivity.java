/*
 * Adds member injection to a drawer activity through a lazily built ActivityComponentManager. The
 * constructor registers a listener that calls inject() once a Context is available. inject() takes
 * the component from generatedComponent(), which goes through getComponentManager(), and passes
 * the activity to it. The injected flag blocks a second injection, and the default ViewModel
 * factory is wrapped by the library's activity factory helper.
 */
package app.track2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltInjectedActivity extends BaseDrawerActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltInjectedActivity() {
        registerInjectionListener();
    }

    public final void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked creation: the unlocked read skips the lock once the volatile field is set,
     * and the second read inside the lock stops two threads from each calling
     * createComponentManager().
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Runs the member injection only once.
    public void inject() {
        // The cast to TrackActivityV3 means only that subclass can be injected here; any other
        // subclass fails at the cast with ClassCastException.
        if (!injected) {
            injected = true;
            ((TrackActivityEntryPoint) generatedComponent()).inject(
                    (TrackActivityV3) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
