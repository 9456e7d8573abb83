package app.cache;

import app.async.functions.Receiver;

/**
 * Relays cache-function failures to the same emitter the success path uses.
 */
public class ErrorConsumer implements Receiver<Throwable> {

    public final NetworkSuccessHandler handler;

    public ErrorConsumer(NetworkSuccessHandler networkSuccessHandler) {
        this.handler = networkSuccessHandler;
    }

    @Override
    public void accept(Throwable th) {
        this.handler.emitter.onError(th);
    }
}
