/*
 * Resumes the getDeliveryWhCode coroutine with an ApiResult chosen by the response's result code.
 * "200" gives Success with the whole result; "40001" gives Failure carrying the server's code and
 * message; any other code, null included, gives Failure with the code (or empty) and the app's
 * localized network-error string. A stream error gives Error with that same localized string.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class DeliveryWhCodeCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public DeliveryWhCodeCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith((new ApiResult.Error(ViewUtils.getString(App.companion.getInstance(), R.string.five_hr_network_error_msg))));
    }

    @Override
    public void onNext(Object obj) {
        handleResult((DeliveryWhCodeResult) obj);
    }

    public void handleResult(DeliveryWhCodeResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        String resultCode = result.getResultCode();
        // areEqual treats a null code as unequal to both literals, so null falls to the last
        // branch; e.g. code null becomes Failure("", network-error text).
        if (Intrinsics.areEqual(resultCode, "200")) {
            CancellableContinuation cancellableContinuation = this.$continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith((new ApiResult.Success(result)));
        } else if (Intrinsics.areEqual(resultCode, "40001")) {
            CancellableContinuation cancellableContinuation2 = this.$continuation;
            Result.Companion companion2 = Result.Companion;
            String resultCode2 = result.getResultCode();
            if (resultCode2 == null) {
                resultCode2 = "";
            }
            String resultMessage = result.getResultMessage();
            if (resultMessage == null) {
                resultMessage = "";
            }
            cancellableContinuation2.resumeWith((new ApiResult.Failure(resultCode2, resultMessage)));
        } else {
            CancellableContinuation cancellableContinuation3 = this.$continuation;
            Result.Companion companion3 = Result.Companion;
            // For example, code "500" resumes Failure("500", network-error text), and the server
            // message is dropped.
            String resultCode3 = result.getResultCode();
            if (resultCode3 == null) {
                resultCode3 = "";
            }
            cancellableContinuation3.resumeWith((new ApiResult.Failure(resultCode3, ViewUtils.getString(App.companion.getInstance(), R.string.five_hr_network_error_msg))));
        }
    }
}
