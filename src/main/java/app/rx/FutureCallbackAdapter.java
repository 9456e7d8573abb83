/*
 * Forwards a future's completion to a SingleEmitter: success becomes onSuccess with the result,
 * and failure becomes onError with the throwable.
 */
package app.rx;

import app.future.BaseFutureCallback;
import io.reactivex.SingleEmitter;

public final class FutureCallbackAdapter extends BaseFutureCallback {
    public final SingleEmitter observer;

    public FutureCallbackAdapter(SingleEmitter observer) { this.observer = observer; }

    @Override public void onFailure(Throwable t) { observer.onError(t); }

    @Override public void onSuccess(Object result) { observer.onSuccess(result); }
}
