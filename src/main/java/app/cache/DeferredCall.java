/*
 * Callable that applies the strategy's cache function to a network value. NetworkSuccessHandler
 * runs it in Single.fromCallable, so anything it throws becomes an error.
 */
package app.cache;

import java.util.concurrent.Callable;

public class DeferredCall implements Callable {

    public final NetworkSuccessHandler successHandler;

    public final Object value;

    public DeferredCall(NetworkSuccessHandler networkSuccessHandler, Object obj) {
        this.successHandler = networkSuccessHandler;
        this.value = obj;
    }

    @Override
    public Object call() {
        return this.successHandler.handler.function.apply(this.value);
    }
}
