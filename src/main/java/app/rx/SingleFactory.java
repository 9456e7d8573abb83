/*
 * Builds a LambdaObserver that ignores items, completion and the subscription, and only logs
 * errors through Consumers.ERROR_CONSUMER.
 */
package app.rx;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

public abstract class SingleFactory {
    public static LambdaObserver create() {
        return new LambdaObserver(Functions.emptyConsumer(), Consumers.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
