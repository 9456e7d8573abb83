/*
 * Creates a completable observer that does nothing on completion and logs any error through the
 * shared Consumers.ERROR_CONSUMER.
 */
package app.rx;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.functions.Functions;

public abstract class ConsumerFactory {
    public static CallbackCompletableObserver create() {
        return new CallbackCompletableObserver(Consumers.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }
}
