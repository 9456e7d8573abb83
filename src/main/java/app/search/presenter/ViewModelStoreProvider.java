package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f1_2;

import cb0.q_2;

/**
 * Supplies the activity's ViewModelStore rather than the fragment's own, so models stored through
 * it are scoped to the activity.
 */
public final class ViewModelStoreProvider extends cb0.r_2 implements bb0.a_2 {
   public final Fragment $this_activityViewModels;

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final f1_2 invoke() {
      f1_2 viewModelStore = this.$this_activityViewModels.c3().y();
      q_2.g(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
