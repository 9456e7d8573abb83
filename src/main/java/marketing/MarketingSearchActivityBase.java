/*
 * Hilt base for MarketingSearchActivity. Its constructor registers a context-available listener,
 * so inject runs as soon as the activity's context is set, at the start of onCreate. The component
 * manager is built lazily under a lock and cast to MarketingSearchActivityInjector for injection,
 * and ViewModels get a Hilt-aware factory.
 */
package marketing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MarketingSearchActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public MarketingSearchActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor means injection happens as soon as the activity's context
        // becomes available.
        this.setupInjection();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read is the fast path; the second read under componentLock stops two
        // threads from each creating a manager.
        if(this.component == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }
        return this.component;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one call even if the context callback fires again.
        if(!this.injected) {
            this.injected = true;
            ((MarketingSearchActivityInjector)this.generatedComponent()).injectActivity(((MarketingSearchActivity)UnsafeCasts.unsafeCast(this)));
        }
    }

    public final void setupInjection() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override  // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                MarketingSearchActivityBase.this.inject();
            }
        });
    }
}
