/*
 * A Hilt base for PhotoChooserActivity that passes the content layout id on to AppCompatActivity.
 * The constructor registers a context-available listener, so inject runs when the context becomes
 * available. inject casts the lazily created component to PhotoChooserCallback and hands it this
 * activity, and the injected flag allows this only once. View models come from Hilt's activity
 * factory wrapped around the default factory.
 */
package chooser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PhotoChooserHiltActivity extends AppCompatActivity implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public PhotoChooserHiltActivity(int contentLayoutId) {
		super(contentLayoutId);
		registerInjectionListener();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	public final ActivityComponentManager getComponentManager() {
		// This is double-checked locking on the volatile field. The second null check inside the
		// lock keeps two racing threads from creating two managers.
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
		// The flag is set before the call, so any later context callback returns without injecting
		// again. The listener itself stays registered.
		if (!injected) {
			injected = true;
			((PhotoChooserCallback) generatedComponent()).injectActivity((PhotoChooserActivity) UnsafeCasts.unsafeCast(this));
		}
	}


}
