package app.search.presenter;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.f1_2;

/**
 * Reads the store from the owner held by the owner delegate on each invocation.
 */
public final class OwnerViewModelStoreProvider extends cb0.r_2 implements bb0.a_2 {
   public final oa0.f_2 $owner$delegate;

   public OwnerViewModelStoreProvider(oa0.f_2 owner) {
      super(0);
      this.$owner$delegate = owner;
   }

   @Override
   public final f1_2 invoke() {
      return r0_2.a(this.$owner$delegate).y();
   }
}
