package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.g1_2;

import cb0.q_2;

/**
 * The factory comes from the owner when it is an androidx.lifecycle.o_2 with a non-null factory;
 * otherwise it comes from this fragment.
 */
public final class OwnerViewModelFactoryProvider extends cb0.r_2 implements bb0.a_2 {
   public final Fragment $this_activityViewModels;
   public final oa0.f_2 $owner$delegate;

   public OwnerViewModelFactoryProvider(Fragment fragment, oa0.f_2 owner) {
      super(0);
      this.$this_activityViewModels = fragment;
      this.$owner$delegate = owner;
   }

   @Override
   public final c1_2.b_2 invoke() {
      g1_2 owner = r0_2.a(this.$owner$delegate);
      androidx.lifecycle.o_2 factoryOwner;
      if (owner instanceof androidx.lifecycle.o_2) {
         factoryOwner = (androidx.lifecycle.o_2)owner;
      } else {
         factoryOwner = null;
      }

      c1_2.b_2 factory;
      if (factoryOwner != null) {
         factory = factoryOwner.e0();
         if (factory != null) {
            return factory;
         }
      }

      // This fallback reads the fragment's e0(), whereas ViewModelFactoryProvider reads the
      // activity's factory.
      factory = this.$this_activityViewModels.e0();
      q_2.g(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
