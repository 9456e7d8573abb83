/*
 * Shared callback that ignores the String it receives; PushNavHost uses INSTANCE for onNavigate
 * when bit 16 of defaults is set.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import oa0.v_2;

public final class NoOpStringConsumer extends r_2 implements bb0.l_2 {
   public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

   public NoOpStringConsumer() {
      super(1);
   }

   public final void accept(String it) {
      q_2.h(it, "it");
   }

   @Override
   public Object invoke(Object o) {
      this.accept((String)o);
      return v_2.a;
   }
}
