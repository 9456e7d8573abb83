package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import cb0.q_2;

/**
 * Always uses the activity's default factory, matching ViewModelStoreProvider, so the store and
 * the factory come from the same activity.
 */
public final class ViewModelFactoryProvider extends cb0.r_2 implements bb0.a_2 {
   public final Fragment $this_activityViewModels;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final c1_2.b_2 invoke() {
      c1_2.b_2 factory = this.$this_activityViewModels.c3().e0();
      q_2.g(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
