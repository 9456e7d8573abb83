/*
 * Shared callback that ignores its MsgList; PushNavHost uses INSTANCE for onMessageClick when bit
 * 32 of defaults is set.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.domain.data.model.member.push.MsgList;

import oa0.v_2;

public final class NoOpMsgListConsumer extends r_2 implements bb0.l_2 {
   public static final NoOpMsgListConsumer INSTANCE = new NoOpMsgListConsumer();

   public NoOpMsgListConsumer() {
      super(1);
   }

   public final void accept(MsgList it) {
      q_2.h(it, "it");
   }

   @Override
   public Object invoke(Object o) {
      // The cast throws ClassCastException for any argument that is not a MsgList.
      this.accept((MsgList)o);
      return v_2.a;
   }
}
