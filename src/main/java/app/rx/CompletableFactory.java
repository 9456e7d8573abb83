/*
 * Creates RxJava ConsumerSingleObserver instances whose error path goes to the shared logging
 * consumer in Consumers. The no-argument form ignores the success value.
 */
package app.rx;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.functions.Functions;

import com.google.common.base.Preconditions;

public abstract class CompletableFactory {
    public static ConsumerSingleObserver create() {
        return new ConsumerSingleObserver(Functions.emptyConsumer(), Consumers.ERROR_CONSUMER);
    }

    public static ConsumerSingleObserver create(Consumer onComplete) {
        // A null callback fails here, when the observer is created, rather than later when a value
        // arrives.
        Preconditions.checkNotNull(onComplete, "onSuccess can't be null");
        return new ConsumerSingleObserver(onComplete, Consumers.ERROR_CONSUMER);
    }
}
