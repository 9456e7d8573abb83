/*
 * Chooses the ViewModelProvider.Factory for a view model whose owner sits in a shared lazy. It
 * asks the owner first and falls back to the fragment's own default factory only when the owner
 * gives none. In FullSiteAutoCompleteFragment, owner and fragment are the same object, whose
 * factory is the Hilt-wrapped one from SearchInjectFragment.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * The factory comes from the owner when it is an androidx.lifecycle.HasDefaultViewModelProviderFactory with a non-null factory;
 * otherwise it comes from this fragment.
 */
public final class OwnerViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Fallback source; its own default factory is read, not its activity's.
    */
   public final Fragment $this_activityViewModels;
   public final kotlin.Lazy $owner$delegate;

   public OwnerViewModelFactoryProvider(Fragment fragment, kotlin.Lazy owner) {
      super(0);
      this.$this_activityViewModels = fragment;
      this.$owner$delegate = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
      androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
         factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null factory from the owner falls through to the fragment.
         if (factory != null) {
            return factory;
         }
      }

      factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
      // A null fragment factory throws NullPointerException here rather than being returned.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
