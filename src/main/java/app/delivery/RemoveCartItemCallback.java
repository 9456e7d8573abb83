/*
 * Resumes the removeCartItem coroutine. Every emitted RemoveCartItemResult becomes
 * ApiResult.Success whatever its content, since no result code is inspected. A stream error
 * becomes ApiResult.Error carrying the app's localized remove-from-cart failure text, looked up
 * with the App instance as Context.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class RemoveCartItemCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public RemoveCartItemCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        // The message comes from resources, not from the throwable, so the caller never receives
        // the underlying error detail.
        cancellableContinuation.resumeWith((new ApiResult.Error(ViewUtils.getString(App.companion.getInstance(), R.string.five_remove_cart_failed_alert_msg))));
    }

    @Override
    public void onNext(Object obj) {
        handleResult((RemoveCartItemResult) obj);
    }

    public void handleResult(RemoveCartItemResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith((new ApiResult.Success(result)));
    }
}
