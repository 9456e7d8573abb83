/*
 * Turns the commonly-info response for the bank usage type into an ApiResult and resumes the
 * suspended getBankInfo call with it. handleResult, reached through onNext, maps a successful
 * response to Success holding CommonAccount objects and an unsuccessful one to Failure with the
 * server code and message; onError maps a stream error to Error with the throwable's localized
 * message. Null strings are replaced with empty ones before use, so no string passed on is null.
 */
package kt;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import app.bank.account.CommonAccount;

import alarm.ApiResult;

import app.net.NoOpObserver;

public final class BankInfoObserver extends NoOpObserver {
   /**
    * Supplied by EvleDorDataSourceImpl.getBankInfo; resuming it hands the ApiResult back to the
    * suspended caller.
    */
   public final CancellableContinuation continuation;

   @Override
   public void onNext(Object result) {
      this.handleResult((CommonlyInfoGetResult) result);
   }

   public BankInfoObserver(CancellableContinuation continuation) {
      super();
      this.continuation = continuation;
   }

   @Override
   public void onError(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      // The NoOpObserver handling runs first, then the caller is resumed.
      super.onError(throwable);
      String localizedMessage = throwable.getLocalizedMessage();
      if (localizedMessage == null) {
         localizedMessage = "";
      }

      this.continuation.resumeWith(new ApiResult.Error(localizedMessage));
   }

   public void handleResult(CommonlyInfoGetResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      if (result.getSuccess()) {
         CommonlyInfoGetResult.ResultData rtnData = result.getRtnData();
         List<CommonlyBank> bankData;
         // A missing rtnData or bank list is treated as empty, so the caller still gets Success
         // holding an empty list, not Failure.
         if (rtnData == null || (bankData = rtnData.getBankData()) == null) {
            bankData = new ArrayList<>();
         }

         // Capacity is the list size when bankData is a Collection, otherwise 10.
         Collection<CommonAccount> accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankData, 10));
         for (CommonlyBank bank : bankData) {
            String userId = bank.getUserId();
            if (userId == null) {
               userId = "";
            }

            String bankId = bank.getBankId();
            if (bankId == null) {
               bankId = "";
            }

            String bankName = bank.getBank();
            if (bankName == null) {
               bankName = "";
            }

            String bankAccountId = bank.getBankAccountId();
            if (bankAccountId == null) {
               bankAccountId = "";
            }

            String seq = bank.getSeq();
            if (seq == null) {
               seq = "";
            }

            accounts.add(new CommonAccount(userId, bankId, bankName, bankAccountId, seq));
         }

         this.continuation.resumeWith(new ApiResult.Success(accounts));
      } else {
         // Only the getSuccess flag picks this branch; the response's code and message are kept
         // for the caller.
         String resultCode = result.getResultCode();
         if (resultCode == null) {
            resultCode = "";
         }

         String resultMessage = result.getResultMessage();
         if (resultMessage == null) {
            resultMessage = "";
         }

         this.continuation.resumeWith(new ApiResult.Failure(resultCode, resultMessage));
      }

   }
}
