/*
 * Cancellation callback that getBankInfo registers through invokeOnCancellation; the Object
 * overload is the Function1 entry point, casts its argument to Throwable and returns Unit, and the
 * typed overload ends the held BankInfoObserver's subscription whatever the cause.
 */
package kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Disposes the pending request when the coroutine is cancelled.
public final class BankInfoCancelHandler extends Lambda implements Function1 {
   public final BankInfoObserver observer;

   public BankInfoCancelHandler(BankInfoObserver observer) {
      super(1);
      this.observer = observer;
   }

   public final void invoke(Throwable cause) {
      this.observer.dispose();
   }

   @Override
   public Object invoke(Object cause) {
      invoke((Throwable) cause);
      return Unit.INSTANCE;
   }
}
