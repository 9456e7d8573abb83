package app.livestream;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that creates its component manager lazily and injects the LiveStreamingActivity
 * once.
 */
public abstract class LiveStreamingBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LiveStreamingBaseActivity() {
        addInjectionListener();
    }

    /**
     * The listener registered from the constructor calls inject() when its a(Context) callback
     * fires.
     */
    public final void addInjectionListener() {
        x0(new p.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field; at most one manager is ever created, even
        // across threads.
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

    public void inject() {
        // Repeated calls inject only once.
        if (!injected) {
            injected = true;
            ((ActivityInjector) a0()).injectActivity(
                    (LiveStreamingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory e0() {
        return b90.a_2.a(this, super.e0());
    }
}
