/*
 * Turns the commonly-info response for the eTag usage type into an ApiResult and resumes the
 * suspended getEtagInfo call with it. A successful response becomes Success with one CommonCar per
 * entry, an unsuccessful one becomes Failure with the server code and message, and a stream error
 * reaching onError becomes Error with the localized message. Null strings become empty strings
 * before they are passed on.
 */
package kt;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyETag;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import app.bank.account.CommonCar;

import alarm.ApiResult;

import app.net.NoOpObserver;

public final class EtagInfoObserver extends NoOpObserver {
   /**
    * Supplied by EvleDorDataSourceImpl.getEtagInfo; each outcome path resumes it.
    */
   public final CancellableContinuation continuation;

   @Override
   public void onNext(Object result) {
      this.handleResult((CommonlyInfoGetResult) result);
   }

   public EtagInfoObserver(CancellableContinuation continuation) {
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

   public void handleResult(CommonlyInfoGetResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      if (result.getSuccess()) {
         CommonlyInfoGetResult.ResultData rtnData = result.getRtnData();
         List eTagData;
         // A missing rtnData or eTag list yields an empty list, so the result is Success with no
         // cars rather than Failure.
         if (rtnData == null || (eTagData = rtnData.getETagData()) == null) {
            eTagData = CollectionsKt.emptyList();
         }

         Iterable iterable = eTagData;
         // Sized to the entry count when the data is a Collection, else 10.
         Collection cars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (CommonlyETag tag : (Iterable<CommonlyETag>) iterable) {
            String plateNo = tag.getPlateNo();
            if (plateNo == null) {
               plateNo = "";
            }

            String userId = tag.getUserId();
            if (userId == null) {
               userId = "";
            }

            String seq = tag.getSEQ();
            if (seq == null) {
               seq = "";
            }

            // CommonCar takes plate number, user id and sequence in that order; swapping them
            // would still compile since all three are strings.
            cars.add(new CommonCar(plateNo, userId, seq));
         }

         this.continuation.resumeWith(new ApiResult.Success(cars));
      } else {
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
