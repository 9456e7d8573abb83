/*
 * Supplies the hosting activity's default ViewModelProvider.Factory. SearchBaseFragment's
 * SearchViewModel is therefore built by the activity's factory, not the fragment's.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment $this_activityViewModels;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws IllegalStateException while detached, and a null factory throws
      // NullPointerException on the next line.
      ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
