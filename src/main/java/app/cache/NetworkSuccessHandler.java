package app.cache;

import app.async.AsyncEmitter;
import app.async.AsyncValue;
import app.async.functions.Receiver;

public class NetworkSuccessHandler implements Receiver {

    public final AlwaysNetworkStrategy handler;

    public final AsyncEmitter emitter;

    public NetworkSuccessHandler(AlwaysNetworkStrategy strategy, AsyncEmitter asyncEmitter) {
        this.handler = strategy;
        this.emitter = asyncEmitter;
    }

    /**
     * Runs the cache function as a separate async step on the network value. Its result or error
     * then goes to the original emitter.
     */
    @Override
    public void accept(Object obj) {
        String str = "CacheStrategies";
        StringBuilder sb = new StringBuilder();
        sb.append("requestAlwaysNetwork, onErrorResumeNext, network success. handler:");
        sb.append(this.handler.function);
        Logger.debug(str, sb.toString());
        AsyncValue.fromCallable(new DeferredCall(this, obj)).subscribe(new SuccessConsumer(this), new ErrorConsumer(this));
    }
}
