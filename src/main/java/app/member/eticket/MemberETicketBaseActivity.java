/*
 * Supplies dependency injection for a MemberETicketActivity: the constructor registers a context
 * listener that injects once, guarded by the injected flag, generatedComponent lazily creates the
 * component manager under a lock, and the default ViewModel factory is wrapped by
 * DefaultViewModelFactories around the inherited one.
 */
package app.member.eticket;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MemberETicketBaseActivity extends BaseDrawerActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public final Object componentLock;

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully set manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public boolean injected;

    public MemberETicketBaseActivity() {
        componentLock = new Object();
        injected = false;
        // Registering in the constructor ties injection to the moment the activity's context
        // becomes available instead of to a later explicit call.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads that both saw null create only one
                // manager.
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

    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated context callback skips injection.
            injected = true;
            ((MemberETicketInjector) generatedComponent()).inject((MemberETicketActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
