/*
 * Sets up Hilt injection for a hot-sale activity. The constructor registers a context-available
 * listener, so injection runs once a context exists. The component manager is created on first
 * access with double-checked locking, which means the volatile read usually skips the lock.
 * injectActivity injects through that generated component. The default view-model factory is
 * wrapped so Hilt can supply view models.
 */
package app.hotsale.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2;

import base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HotSaleBaseActivity extends BaseActivity implements GeneratedComponentManager {

	public boolean injected = false;

	public HotSaleBaseActivity() {
		super();
		registerInjectCallback();
	}

	public final void registerInjectCallback() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(final Context context) {
				HotSaleBaseActivity.this.injectActivity();
			}
		});
	}

	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public final ActivityComponentManager getComponentManager() {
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
			// The flag is set before the call, so later context callbacks or repeated calls inject
			// only once. The cast requires the concrete subclass to be HotSaleActivityV2.
			injected = true;
			((HotSaleInjector) generatedComponent()).injectHotSaleActivity(
				(HotSaleActivityV2) UnsafeCasts.unsafeCast(this)
			);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
