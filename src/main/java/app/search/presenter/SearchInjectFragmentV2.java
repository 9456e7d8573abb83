/*
 * Provides the same Hilt plumbing as SearchInjectFragment for another search fragment. It lazily
 * creates one FragmentComponentManager, wraps the context and layout inflater, injects once on
 * attach, and sends default factory lookup through Hilt. Both onAttach overloads build the context
 * wrapper before calling injectIfNeeded. The difference lies in injection: the generated component
 * is cast to SearchLimitInjector and the fragment to SearchLimitAutoCompleteFragment, so only that
 * subclass can attach without a ClassCastException.
 */
package app.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchInjectFragmentV2 extends SearchBaseFragment implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked creation below hands other threads a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Lock taken only while the first component manager is being created.
    */
   public final Object componentLock = new Object();
   /**
    * Never reset, so injection happens at most once for a given instance, whichever attach
    * callback runs.
    */
   public boolean injected = false;

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      // The outer null check avoids locking after creation, and the inner one keeps two racing
      // threads from creating two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Built once by injectContext and reused on later attaches and getContext calls.
    */
   public ContextWrapper contextWrapper;
   /**
    * Lets getContext return the stored wrapper when the base context is null; false makes it
    * return null instead.
    */
   public boolean hasContext;

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null, so the result is the old wrapper if
      // hasContext is true and null if it is false.
      if (super.getContext() == null && !this.hasContext) {
         return null;
      } else {
         this.injectContext();
         return this.contextWrapper;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // sameActivity is false only when a wrapper exists and its activity (FragmentComponentManager.findActivity) is not this one. The
      // message below describes that case.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws with this message when a second attach comes from a different activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // The context wrapper is prepared before injection, as in the Context overload.
      this.injectContext();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectContext();
      this.injectIfNeeded();
   }

   public final void injectContext() {
      if (this.contextWrapper == null) {
         // The wrapper and flag are taken from the base context at the first call only; later
         // calls keep them.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * The flag is set before injecting, so injection happens once. The cast requires
    * UnsafeCasts.unsafeCast(this) to be a SearchLimitAutoCompleteFragment.
    */
   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((SearchLimitInjector) generatedComponent()).inject((SearchLimitAutoCompleteFragment) UnsafeCasts.unsafeCast((Object) this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The fragment's default factory is wrapped with Hilt's fragment factory for any view model
      // built through this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a Hilt context wrapper, so inflated views get that wrapper as
      // their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public SearchInjectFragmentV2(int layout) {
      super(layout);
   }
}
