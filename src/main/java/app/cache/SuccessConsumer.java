/*
 * Ends the outer Single with the cache function's result, through the emitter held by
 * NetworkSuccessHandler.
 */
package app.cache;

import io.reactivex.functions.Consumer;

public class SuccessConsumer implements Consumer {

    public final NetworkSuccessHandler handler;

    public SuccessConsumer(NetworkSuccessHandler networkSuccessHandler) {
        this.handler = networkSuccessHandler;
    }

    @Override
    public void accept(Object obj) {
        this.handler.emitter.onSuccess(obj);
    }
}
