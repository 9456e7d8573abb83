/*
 * Supplies the ViewModelStore of the owner held in a shared lazy. In FullSiteAutoCompleteFragment
 * that store is the fragment's own, so the view model is scoped to the fragment.
 */
package app.search.presenter;

import androidx.lifecycle.ViewModelStore;

public final class OwnerViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.Lazy $owner$delegate;

   public OwnerViewModelStoreProvider(kotlin.Lazy owner) {
      super(0);
      this.$owner$delegate = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
   }
}
