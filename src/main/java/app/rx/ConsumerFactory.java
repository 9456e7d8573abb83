package app.rx;

import rxobservers.ErrorActionObserver;
import io.reactivex.internal.functions.Functions;

public abstract class ConsumerFactory {
    /**
     * Errors go to the shared logging ERROR_CONSUMER; completion runs EMPTY_ACTION.
     */
    public static ErrorActionObserver create() {
        return new ErrorActionObserver(Consumers.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }
}
