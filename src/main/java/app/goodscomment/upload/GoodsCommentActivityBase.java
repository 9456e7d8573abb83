/*
 * Gives the goods-comment activity its Hilt injection. The constructor registers a
 * context-available listener, and when the context arrives the activity is injected through the
 * generated component. The component manager is created lazily with double-checked locking on
 * componentLock, so concurrent callers share one instance, and the volatile field makes the
 * published manager visible to other threads. View models get Hilt's activity factory wrapped
 * around the default factory.
 */
package app.goodscomment.upload;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsCommentActivityBase extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GoodsCommentActivityBase() {
    setupInjection();
  }

  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });}

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Subclasses may override createComponentManager, but only the first manager created is
          // kept.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    // The injected flag stops a repeated context callback from injecting the activity a second
    // time.
    if (!injected) {
      injected = true;
      ((GoodsCommentInjector) generatedComponent()).injectGoodsCommentActivity((GoodsCommentActivity) UnsafeCasts.unsafeCast(this));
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
