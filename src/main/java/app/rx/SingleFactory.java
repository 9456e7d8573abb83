package app.rx;

import rxobservers.FullObserver;
import io.reactivex.internal.functions.Functions;

public abstract class SingleFactory {
    /**
     * Errors are logged through ERROR_CONSUMER; the other three callbacks come from Functions'
     * empty defaults.
     */
    public static FullObserver create() {
        return new FullObserver(Functions.emptyConsumer(), Consumers.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
