package app.search.presenter;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.g1_2;

/**
 * Extras come from extrasProducer when it yields non-null; otherwise from the owner if it is an
 * androidx.lifecycle.o_2; otherwise from the constant c5.a_2.a_3.b.
 */
public final class OwnerCreationExtrasProvider extends cb0.r_2 implements bb0.a_2 {
   public final bb0.a_2 $extrasProducer;
   public final oa0.f_2 $owner$delegate;

   public OwnerCreationExtrasProvider(bb0.a_2 extrasProducer, oa0.f_2 owner) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$owner$delegate = owner;
   }

   @Override
   public final c5.a_2 invoke() {
      c5.a_2 extras;
      bb0.a_2 producer;
      if (this.$extrasProducer != null) {
         producer = this.$extrasProducer;
         c5.a_2 produced;
         if ((produced = (c5.a_2)producer.invoke()) != null) {
            return produced;
         }
      }

      g1_2 owner = r0_2.a(this.$owner$delegate);
      androidx.lifecycle.o_2 factoryOwner;
      if (owner instanceof androidx.lifecycle.o_2) {
         factoryOwner = (androidx.lifecycle.o_2)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.f0();
      } else {
         extras = c5.a_2.a_3.b;
      }
      return extras;
   }
}
