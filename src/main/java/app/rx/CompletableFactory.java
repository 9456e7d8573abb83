package app.rx;

import rxfunctions.Consumer;
import rxobservers.ConsumerObserver;
import io.reactivex.internal.functions.Functions;

import checks.Preconditions;

public abstract class CompletableFactory {
    /**
     * Completion is ignored and errors are only logged.
     */
    public static ConsumerObserver create() {
        return new ConsumerObserver(Functions.emptyConsumer(), Consumers.ERROR_CONSUMER);
    }

    public static ConsumerObserver create(Consumer onComplete) {
        // A null callback fails here, before any observer is built.
        Preconditions.checkNotNull(onComplete, "onSuccess can't be null");
        return new ConsumerObserver(onComplete, Consumers.ERROR_CONSUMER);
    }
}
