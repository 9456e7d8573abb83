package app.search.presenter;

import androidx.lifecycle.g1_2;

/**
 * Casts whatever ownerProducer returns to g1_2; any other type throws ClassCastException.
 */
public final class ProviderOwner extends cb0.r_2 implements bb0.a_2 {
   public final bb0.a_2 $ownerProducer;

   public ProviderOwner(bb0.a_2 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final g1_2 invoke() {
      return (g1_2)this.$ownerProducer.invoke();
   }
}
