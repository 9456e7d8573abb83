/*
 * Sets up Hilt injection for the point transfer activity. The constructor passes a layout id to
 * `AppCompatActivity` and registers a context-available listener that calls `injectActivity`.
 * Injection uses the component from a lazily created `ActivityComponentManager` and happens once
 * per instance. `getDefaultViewModelProviderFactory` wraps the default factory with Hilt's
 * activity factory.
 */
package app.point.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferActivity;

/**
 * injectActivity casts UnsafeCasts.unsafeCast(this) to PointTransferActivity, so that result must be one or the
 * cast throws.
 */
public abstract class PointTransferBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Stays true after the first injection, so later context callbacks skip it.
     */
    public boolean injected = false;
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock used only while the component manager is first created.
     */
    public final Object componentManagerLock = new Object();

    /**
     * `i` goes to `AppCompatActivity` as the content layout resource. The listener is registered
     * before `onCreate` can report the context.
     */
    public PointTransferBaseActivity(int i) {
        super(i);
        registerContextListener();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PointTransferBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids locking once the manager exists. The check inside the lock
        // stops a second creation by a thread that waited.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectActivity() {
        if (!this.injected) {
            // Set before injecting, so a nested `injectActivity` call made during injection does
            // nothing.
            this.injected = true;
            ((PointTransferActivityInjector) generatedComponent()).injectPointTransferActivity((PointTransferActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
