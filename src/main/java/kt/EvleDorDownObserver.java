/*
 * Turns a payment-down response into an ApiResult and resumes the suspended evleDorDown call with
 * it. handleResult resolves the trade code, message and time, replacing nulls with empty strings,
 * then picks Success, Failure or Error; onError turns a stream error into Error with the localized
 * message.
 */
package kt;

import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import alarm.ApiResult;

import app.net.NoOpObserver;

public final class EvleDorDownObserver extends NoOpObserver {
   public final CancellableContinuation continuation;

   @Override
   public void onNext(Object result) {
      this.handleResult((EvleDorDownResult) result);
   }

   public EvleDorDownObserver(CancellableContinuation continuation) {
      super();
      this.continuation = continuation;
   }

   @Override
   public void onError(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      super.onError(throwable);
      String localizedMessage = throwable.getLocalizedMessage();
      if (localizedMessage == null) {
         localizedMessage = "";
      }

      this.continuation.resumeWith(new ApiResult.Error(localizedMessage));
   }

   public void handleResult(EvleDorDownResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      String tradeResultCode = result.getTradeResultCode();
      // Defaulting to "" also keeps the String switch below from throwing on a null code.
      if (tradeResultCode == null) {
         tradeResultCode = "";
      }
      String tradeResultMsg = result.getTradeResultMsg();
      if (tradeResultMsg == null) {
         tradeResultMsg = "";
      }
      String tradeTime = result.getTradeTime();
      if (tradeTime == null) {
         tradeTime = "";
      }
      if (result.getSuccess()) {
         // These trade result codes count as a completed payment
         switch (tradeResultCode) {
            case "0001":
               break;
            case "M402":
               break;
            case "F9902":
               break;
            case "KA014":
               break;
            // Any other code, including an empty one, resolves as Failure with that code and
            // message, e.g. "X1" gives Failure("X1", msg), and returns before the Success resume.
            default:
               this.continuation.resumeWith(new ApiResult.Failure(tradeResultCode, tradeResultMsg));
               return;
         }

         // Success pairs the accepted code with the trade time, e.g. ("M402", tradeTime).
         this.continuation.resumeWith(new ApiResult.Success(TuplesKt.to(tradeResultCode, tradeTime)));
      } else {
         // When getSuccess is false the trade code is ignored and the result is Error with the
         // exception text, not Failure.
         String resultException = result.getResultException();
         if (resultException == null) {
            resultException = "";
         }

         this.continuation.resumeWith(new ApiResult.Error(resultException));
      }

   }
}
