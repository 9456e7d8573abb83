package app.rx;

import app.future.BaseFutureCallback;
import rxcore.ResultObserver;

/**
 * Maps failure to onError and a result to onSuccess, and does nothing else.
 */
public final class FutureCallbackAdapter extends BaseFutureCallback {
    public final ResultObserver observer;

    public FutureCallbackAdapter(ResultObserver observer) { this.observer = observer; }

    @Override public void onFailure(Throwable t) { observer.onError(t); }

    @Override public void onSuccess(Object result) { observer.onSuccess(result); }
}
