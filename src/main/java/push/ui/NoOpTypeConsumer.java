/*
 * Shared callback that ignores the NotificationType it receives; PushNavHost uses INSTANCE for
 * onTypeSelected when bit 64 of defaults is set, keeping the parameter always callable.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import oa0.v_2;

public final class NoOpTypeConsumer extends r_2 implements bb0.l_2 {
   public static final NoOpTypeConsumer INSTANCE = new NoOpTypeConsumer();

   public NoOpTypeConsumer() {
      super(1);
   }

   public final void accept(NotificationType it) {
      q_2.h(it, "it");
   }

   @Override
   public Object invoke(Object o) {
      this.accept((NotificationType)o);
      return v_2.a;
   }
}
