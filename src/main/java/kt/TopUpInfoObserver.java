/*
 * Turns an eTag top-up info response into an ApiResult and resumes the suspended getEtagTopUpInfo
 * call with it. Success is decided by the trade result code alone, not a success flag: code "0001"
 * yields Success with a UUIDInfo built from the uuid and four integer amounts, and any other code
 * yields Failure with the trade code and message. A stream error reaching onError yields Error
 * with the localized message.
 */
package kt;

import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagUUIDInfo;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

import alarm.ApiResult;

import app.net.NoOpObserver;

public final class TopUpInfoObserver extends NoOpObserver {
   /**
    * Supplied by getEtagTopUpInfo; each outcome path resumes it.
    */
   public final CancellableContinuation continuation;

   @Override
   public void onNext(Object result) {
      this.handleResult((ETagTopUpInfoResult) result);
   }

   public TopUpInfoObserver(CancellableContinuation continuation) {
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

   public void handleResult(ETagTopUpInfoResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      // areEqual tolerates null, so a missing code goes to the Failure branch, where it becomes an
      // empty string.
      boolean isSuccess = Intrinsics.areEqual(result.getTradeResultCode(), "0001");
      if (isSuccess) {
         ETagUUIDInfo rtnData = result.getRtnData();
         String uuid;
         // A missing rtnData or uuid gives an empty uuid, yet the result is still Success.
         if (rtnData == null || (uuid = rtnData.getUuid()) == null) {
            uuid = "";
         }

         // Amounts that are missing or not numeric become 0
         String upperBoundText;
         Integer upperBoundValue;
         int rechargeUpperBound;
         // toIntOrNull parses whole decimal numbers only: "500" gives 500 and "-3" gives -3, while
         // "12.5" or a value beyond the Int range gives null and so 0.
         if (rtnData != null && (upperBoundText = rtnData.getRechargeUpperBound()) != null
               && (upperBoundValue = StringsKt.toIntOrNull(upperBoundText)) != null) {
            rechargeUpperBound = upperBoundValue;
         } else {
            rechargeUpperBound = 0;
         }

         String lowerBoundText;
         Integer lowerBoundValue;
         int rechargeLowerBound;
         if (rtnData != null && (lowerBoundText = rtnData.getRechargeLowerBound()) != null
               && (lowerBoundValue = StringsKt.toIntOrNull(lowerBoundText)) != null) {
            rechargeLowerBound = lowerBoundValue;
         } else {
            rechargeLowerBound = 0;
         }

         String balanceText;
         Integer balanceValue;
         int currentETagBalance;
         if (rtnData != null && (balanceText = rtnData.getCurrentETagBalance()) != null
               && (balanceValue = StringsKt.toIntOrNull(balanceText)) != null) {
            currentETagBalance = balanceValue;
         } else {
            currentETagBalance = 0;
         }

         // Same parsing rule as the other amounts, so a zero fee cannot be told apart from an
         // absent one.
         String feeText;
         Integer feeValue;
         int handlingFee;
         if (rtnData != null && (feeText = rtnData.getHandlingFee()) != null
               && (feeValue = StringsKt.toIntOrNull(feeText)) != null) {
            handlingFee = feeValue;
         } else {
            handlingFee = 0;
         }

         // Argument order is uuid, upper bound, lower bound, current balance, handling fee; the
         // four amounts are all ints, so a swap would still compile.
         UUIDInfo info = new UUIDInfo(uuid, rechargeUpperBound, rechargeLowerBound, currentETagBalance, handlingFee);
         this.continuation.resumeWith(new ApiResult.Success(info));
      } else {
         String tradeResultCode = result.getTradeResultCode();
         if (tradeResultCode == null) {
            tradeResultCode = "";
         }

         String tradeResultMsg = result.getTradeResultMsg();
         if (tradeResultMsg == null) {
            tradeResultMsg = "";
         }

         this.continuation.resumeWith(new ApiResult.Failure(tradeResultCode, tradeResultMsg));
      }

   }
}
