package quasatro;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base activity that injects {@link ZenraRelChatActivityV2} once its context is available.
 */
public abstract class QuasaTroHiltActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so a thread that skips the lock in componentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The injection callback is registered here in the constructor, before any lifecycle callback of
   * this activity runs.
   */
  public QuasaTroHiltActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Repeated callbacks are harmless because inject() checks the injected flag.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: after the first call no lock is taken, and createComponentManager runs
   * at most once.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method can be overridden if a custom component manager
   * is needed.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the members of this activity once.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested or repeated call does not inject twice. The Java cast
      // throws ClassCastException unless this is a ZenraRelChatActivityV2.
      injected = true;
      ((QuasaTroActivityInjector) generatedComponent()).injectActivity(
          (ZenraRelChatActivityV2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
