/*
 * Lazily builds one Hilt ActivityComponentManager per activity and uses its component to inject
 * the concrete SearchActivity. The constructor registers a context-available listener, so
 * injection happens when the activity first gets its context. The injected flag turns any later
 * callback into a no-op. ViewModel creation goes through Hilt's activity factory, which wraps the
 * default factory.
 */
package app.search5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base activity that injects {@link SearchActivity} once a context is available.
 */
public abstract class SearchHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public SearchHiltActivity() {
        super();
        injected = false;
        setupOnContextAvailable();
    }

    public final void setupOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Double-checked locking on componentLock, together with the volatile field,
                    // means concurrent callers all receive one manager. Whatever
                    // createComponentManager returns is cached for every later generatedComponent
                    // call.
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
            // The generated component must implement SearchActivityInjector, or this cast throws.
            SearchActivityInjector injector = ((SearchActivityInjector) generatedComponent());
            // The cast assumes this instance is a SearchActivity; any other subclass fails here
            // with ClassCastException.
            SearchActivity activity = (SearchActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
