package rxsupport;

import app.cache.Logger;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

/**
 * The SDK's RxJava error hook: an error that reaches a stream nobody listens to any more (a
 * cancelled download, a released handler) is logged instead of ending the app.
 */
public final class UndeliverableErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Throwable cause = throwable instanceof UndeliverableException && throwable.getCause() != null ? throwable.getCause() : throwable;
        Logger.warn("UndeliverableErrorHandler", "undeliverable error", cause);
    }
}
