/*
 * A Hilt base activity that injects GalveRiaActivity's dependencies. The constructor registers a
 * context-available listener, so injection runs when the context becomes available, ahead of
 * onCreate. The component manager is created lazily on first use, and the injected flag stops the
 * generated component from injecting twice. View models get Hilt's activity factory layered over
 * the default factory.
 */
package app.fivehours.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GalveRiaHiltActivity extends BaseActivity implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public GalveRiaHiltActivity() {
		registerInjectionListener();
	}

	public final void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectActivity();
			}
		});
	}

	public final ActivityComponentManager getComponentManager() {
		// This is double-checked locking. The volatile field lets the fast path skip the lock, and
		// the second check inside the lock stops two threads from each creating a manager.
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

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public void injectActivity() {
		if (!injected) {
			// The generated component must implement GalveRiaActivityInjector, and the concrete
			// activity must be a GalveRiaActivity.
			injected = true;
			((GalveRiaActivityInjector) generatedComponent()).injectActivity((GalveRiaActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}


}
