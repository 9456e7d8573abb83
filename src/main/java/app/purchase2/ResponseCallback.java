package app.purchase2;

import alarm.ApiResult;
import app.net.NoOpObserver;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult;

import kotlinx.coroutines.CancellableContinuation;

/**
 * An observer that resumes cancellable with ApiResult.Success for each value passed to e(); it
 * overrides no other method here.
 */
public final class ResponseCallback extends NoOpObserver {
    public final CancellableContinuation cancellable;

    public ResponseCallback(CancellableContinuation cancellableContinuation) {
        super();
        this.cancellable = cancellableContinuation;
    }

    @Override
    public void onNext(Object object) {
        // This is an unchecked cast, so a value that is not a PelvoFenResult throws
        // ClassCastException.
        PelvoFenResult pelvoFenResult = (PelvoFenResult) object;
        onSuccess(pelvoFenResult);
    }

    public void onSuccess(PelvoFenResult t) {
        Intrinsics.checkNotNullParameter(t, "t");

        kotlin.coroutines.Continuation continuation = this.cancellable;
        // The result is wrapped in ApiResult.Success, a successful kotlin.Result, before
        // resumeWith.
        continuation.resumeWith(new ApiResult.Success(t));

    }

}
