/*
 * Base activity that injects itself once a context is available. The constructor registers a
 * listener that calls inject, and inject takes the generated component from a lazily built
 * ActivityComponentManager. It hands this activity to that component as TransferCouponActivity,
 * and it also wraps the default view-model factory.
 */
package coupon.transfer.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TransferCouponHiltActivity
  extends AppCompatActivity
  implements GeneratedComponentManager
{
  public final Object componentManagerLock = new Object();
  /**
   * Read once without the lock; volatile makes a manager built under the lock visible to that
   * unlocked read.
   */
  public volatile ActivityComponentManager hiltComponentManager;
  public boolean injected = false;
  
  public TransferCouponHiltActivity()
  {
    // Called from the constructor, so the listener is added before the activity can get a
    // context.
    registerInjector();
  }
  
  @Override
  public final Object generatedComponent()
  {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass factory is passed in and wrapped, so callers get the factory
    // DefaultViewModelFactories returns.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final void registerInjector()
  {
    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context context)
      {
        inject();
      }
    });
  }
  
  public final ActivityComponentManager getComponentManager()
  {
    if (hiltComponentManager == null) {
      synchronized (componentManagerLock)
      {
        // Checked again under componentManagerLock, so two threads that both saw null still create
        // only one manager.
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }
  
  /**
   * Overridable hook; the default builds a manager bound to this activity.
   */
  public ActivityComponentManager createComponentManager()
  {
    return new ActivityComponentManager(this);
  }
  
  public void inject()
  {
    // The flag is set before injecting, so later calls do nothing.
    if (!injected)
    {
      injected = true;
      ((TransferCouponInjector)generatedComponent()).inject((TransferCouponActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
