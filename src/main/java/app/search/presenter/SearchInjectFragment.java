package app.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base class. It wraps the context once, builds the component manager lazily, and injects
 * once on either attach callback.
 */
public abstract class SearchInjectFragment extends SearchBaseFragment implements d90.b_2 {
   public volatile f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public f_2 createComponentManager() {
      return new f_2(this);
   }

   @Override
   public final Object a0() {
      return this.getComponentManager().a0();
   }

   /**
    * Double-checked locking: componentManager is volatile, so a manager built under componentLock
    * is seen by other threads, and at most one is created.
    */
   public final f_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ContextWrapper contextWrapper;
   public boolean hasContext;

   @Override
   public Context T0() {
      // Returns null only while the base context is null and hasContext is false; otherwise it
      // returns the wrapper, creating it if needed.
      if (super.T0() == null && !this.hasContext) {
         return null;
      } else {
         this.injectContext();
         return this.contextWrapper;
      }
   }

   @Override
   public void V1(Activity activity) {
      super.V1(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // sameActivity is false only when a wrapper already exists and f_2.d of it differs from this
      // activity. The message below describes that case.
      if (wrapper != null && f_2.d(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      d90.c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectContext();
      this.injectIfNeeded();
   }

   @Override
   public void W1(Context context) {
      super.W1(context);
      this.injectContext();
      this.injectIfNeeded();
   }

   public final void injectContext() {
      // The wrapper is built once, and later calls keep it; this is why V1 compares a new activity
      // against it.
      if (this.contextWrapper == null) {
         this.contextWrapper = f_2.b(super.T0(), this);
         this.hasContext = y80.a_2.a(super.T0());
      }
   }

   /**
    * injected is set before injecting, so the two attach callbacks inject only once. The cast
    * requires d90.d_2.a(this) to be a FullSiteAutoCompleteFragment.
    */
   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) a0()).inject((FullSiteAutoCompleteFragment) d90.d_2.a(this));
      }

   }

   @Override
   public c1_2.b_2 e0() {
      return b90.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater i2(Bundle savedInstanceState) {
      LayoutInflater inflater = super.i2(savedInstanceState);
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   public SearchInjectFragment(int layout) {
      super(layout);
   }
}
