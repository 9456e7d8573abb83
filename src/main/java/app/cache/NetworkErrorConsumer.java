package app.cache;

import app.async.AsyncEmitter;
import app.async.functions.Receiver;

public class NetworkErrorConsumer implements Receiver<Throwable> {

    public final AlwaysNetworkStrategy strategy;

    public final AsyncEmitter emitter;

    public NetworkErrorConsumer(AlwaysNetworkStrategy alwaysNetworkStrategy, AsyncEmitter asyncEmitter) {
        this.strategy = alwaysNetworkStrategy;
        this.emitter = asyncEmitter;
    }

    /**
     * Network errors are logged and passed on unchanged. The cache function never runs on this
     * path.
     */
    @Override
    public void accept(Throwable th) {
        String str = "CacheStrategies";
        StringBuilder sb = new StringBuilder();
        sb.append("requestAlwaysNetwork, onErrorResumeNext, network error, handler:");
        sb.append(this.strategy.function);
        Logger.debug(str, sb.toString());
        this.emitter.onError(th);
    }
}
