/*
 * Shared do-nothing action that PushNavHost substitutes for onRefresh when bit 8 of its defaults
 * mask is set.
 */
package push.ui;

import cb0.r_2;

import oa0.v_2;

public final class NoOpAction extends r_2 implements bb0.a_2 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   public final void perform() {
   }

   @Override
   public Object invoke() {
      this.perform();
      return v_2.a;
   }
}
