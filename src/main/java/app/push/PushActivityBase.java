/*
 * Injects this activity's dependencies through a generated component, on a plain
 * AppCompatActivity. A listener registered in the constructor calls inject once a context exists.
 * inject casts the lazily created component to PushActivityInjector and fills in this instance as
 * a PushActivity, and the injected flag allows only one run. The component manager is built once
 * under componentLock.
 */
package app.push;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PushActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public final Object componentLock = new Object();
   /**
    * Volatile so that the first, unlocked null check in componentManager never sees a partly built
    * manager.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public PushActivityBase() {
      // Registering here, rather than in onCreate, gets injection done as soon as a context
      // becomes available.
      this.registerInjectCallback();
   }

   public final void registerInjectCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            PushActivityBase.this.inject();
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
         // The flag is set first, so later listener calls are no-ops. The cast requires the
         // runtime class to be PushActivity.
         this.injected = true;
         ((PushActivityInjector)this.generatedComponent()).injectPushActivity((PushActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
