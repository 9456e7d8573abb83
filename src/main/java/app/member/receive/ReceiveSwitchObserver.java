/*
 * Connects the receive-switch request to a waiting coroutine. A response value resumes the
 * coroutine with ApiResult.Success carrying Unit, so the value itself is discarded. An error
 * resumes it with ApiResult.Error carrying the error's localized message.
 */
package app.member.receive;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ReceiveSwitchObserver extends NoOpObserver {
    public final CancellableContinuation continuation;

    public ReceiveSwitchObserver(CancellableContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        String localizedMessage = throwable.getLocalizedMessage();
        // A null message becomes an empty string, so the Error never holds null.
        continuation.resumeWith(new ApiResult.Error(localizedMessage == null ? "" : localizedMessage));
    }

    @Override
    public void onNext(Object value) {
        onReceiveSwitch((ReceiveSwitch) value);
    }

    public void onReceiveSwitch(ReceiveSwitch t) {
        continuation.resumeWith(new ApiResult.Success(Unit.INSTANCE));
    }
}
