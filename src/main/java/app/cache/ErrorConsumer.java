/*
 * Ends the outer Single with whatever the cache function threw, through the emitter held by
 * NetworkSuccessHandler.
 */
package app.cache;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {

    public final NetworkSuccessHandler handler;

    public ErrorConsumer(NetworkSuccessHandler networkSuccessHandler) {
        this.handler = networkSuccessHandler;
    }

    @Override
    public void accept(Throwable th) {
        this.handler.emitter.onError(th);
    }
}
