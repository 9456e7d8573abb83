/*
 * Bridges one Observable subscription to a suspended coroutine. onNext resumes it with
 * ApiResult.Success holding the mapper's output, or with errorFor's failure when isSuccess rejects
 * the item, and onError resumes it with ApiResult.Error. isSuccess and errorFor are overridable
 * hooks, and here every item counts as a success.
 */
package alarm;

import app.text.ValueTransformer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class MappingContinuation extends DisposableObserver {
    public final CancellableContinuation continuation;
    public final ValueTransformer mapper;

    public MappingContinuation(CancellableContinuation cont, ValueTransformer mapper) {
        Intrinsics.checkNotNullParameter(cont, "cont");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.continuation = cont;
        this.mapper = mapper;
        // Dispose the subscription when the waiting coroutine is cancelled.
        cont.invokeOnCancellation(throwable -> {
            dispose();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        Continuation cont = this.continuation;
        // A throwable without a message resumes with an Error holding "".
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        cont.resumeWith(new ApiResult.Error(localizedMessage));
    }

    @Override
    public void onNext(Object value) {
        if (isSuccess(value)) {
            Continuation cont = this.continuation;
            // Resuming the same continuation a second time throws IllegalStateException, so only
            // one onError or onNext call may resume it.
            cont.resumeWith(new ApiResult.Success(this.mapper.transform(value)));
            return;
        }
        Continuation cont2 = this.continuation;
        cont2.resumeWith(errorFor(value));
    }

    public ApiResult.Failure errorFor(Object value) {
        return new ApiResult.Failure("", "");
    }

    public boolean isSuccess(Object value) {
        return true;
    }

    /**
     * Completion resumes nothing, so a stream that completes without an item leaves the coroutine
     * waiting until it is cancelled.
     */
    @Override
    public void onComplete() {
    }
}
