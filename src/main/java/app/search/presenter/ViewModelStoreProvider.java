/*
 * Supplies a ViewModelStore in one of two modes chosen by the constructor. Built from a Fragment,
 * it returns the activity's store, making the view model activity-scoped; built from a lazy owner,
 * it returns that owner's store. SearchBaseFragment uses the fragment form.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Null in owner mode, where it is never read.
    */
   public final Fragment $this_activityViewModels;
   /** The shared owner (for extras and factory too) whose store is read on every call, when made with one. */
   public final kotlin.Lazy owner;

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
      this.owner = null;
   }

   public ViewModelStoreProvider(final kotlin.Lazy owner) {
      super(0);
      this.$this_activityViewModels = null;
      this.owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      // Owner mode wins; the fragment field is read only when no owner was given.
      if (this.owner != null) {
         return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
      }
      // requireActivity throws IllegalStateException if the fragment is not attached.
      ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
