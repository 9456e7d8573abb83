/*
 * Injects the activity's dependencies through a generated component. The constructor registers a
 * context-available listener that runs inject. inject casts the lazily built component to
 * LoginActivityInjector and fills in this instance as a LoginActivityV2, and the injected flag
 * makes this happen at most once. The default view model factory is wrapped by
 * DefaultViewModelFactories.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDrawerActivity;

import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoginActivityBase extends BaseDrawerActivity implements GeneratedComponentManagerHolder {
   public final Object componentLock = new Object();
   /**
    * Volatile so that the unlocked null check in componentManager sees a fully built manager set
    * by another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public LoginActivityBase() {
      // Registered in the constructor so that injection runs as soon as a context exists, before
      // the fields are needed.
      this.registerInjectCallback();
   }

   public final void registerInjectCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            LoginActivityBase.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a repeat listener call does nothing. The cast assumes the
         // runtime instance is a LoginActivityV2.
         this.injected = true;
         ((LoginActivityInjector)this.generatedComponent()).injectLoginActivity((LoginActivityV2)UnsafeCasts.unsafeCast(this));
      }
   }
}
