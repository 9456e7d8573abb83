/*
 * Holds one shared error consumer, an ErrorConsumer that logs whatever it receives.
 */
package app.rx;

import io.reactivex.functions.Consumer;

public abstract class Consumers {
    public static final Consumer ERROR_CONSUMER = new ErrorConsumer();
}
