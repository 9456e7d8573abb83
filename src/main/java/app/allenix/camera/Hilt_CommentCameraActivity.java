/*
 * Base activity that sets up Hilt field injection for the comment camera activity. The constructor
 * registers a context-available listener. That callback calls injectIfNeeded, which takes the
 * component from the lazily built ActivityComponentManager, casts it to CommentCameraInjector and
 * injects the activity. The injected flag stops later callbacks from injecting a second time. The
 * default view model factory is wrapped so view models can be built through Hilt.
 */
package app.allenix.camera;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentCameraActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * volatile lets the unlocked first null check in getComponentManager see a fully built manager
   * that another thread published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CommentCameraActivity(int layoutId) {
    super(layoutId);
    // Injection is deferred to the context-available callback instead of running here in the
    // constructor.
    setupInjection();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in as the delegate, so Hilt's activity factory
    // sits in front of it rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  // 延遲建立，雙重檢查鎖定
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

  public void injectIfNeeded() {
    // The flag is set before inject runs, so a repeated callback, even one arriving during
    // injection, does not inject again.
    if (!injected) {
      // The component from generatedComponent() must implement CommentCameraInjector, or the cast below throws
      // ClassCastException.
      injected = true;
      ((CommentCameraInjector) generatedComponent()).inject((CommentCameraActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
