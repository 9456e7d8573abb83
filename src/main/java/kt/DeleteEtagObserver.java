/*
 * Observer for an eTag-entry delete request that only logs the server's result message; nothing
 * reaches the caller, and errors fall to NoOpObserver.
 */
package kt;

import com.dorviria.mobile.domain.data.model.BaseResult;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.net.NoOpObserver;

public final class DeleteEtagObserver extends NoOpObserver {
   @Override
   public void onNext(Object result) {
      this.handleResult((BaseResult) result);
   }

   public void handleResult(BaseResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      Logger.INSTANCE.log(result.getResultMessage());
   }
}
