/*
 * Error path of AlwaysNetworkStrategy: logs at debug level which cache function the failed request
 * was for, then ends the outer Single with the same throwable. The cache function is not applied.
 */
package app.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public class NetworkErrorConsumer implements Consumer<Throwable> {

    public final AlwaysNetworkStrategy strategy;

    public final SingleEmitter emitter;

    public NetworkErrorConsumer(AlwaysNetworkStrategy alwaysNetworkStrategy, SingleEmitter asyncEmitter) {
        this.strategy = alwaysNetworkStrategy;
        this.emitter = asyncEmitter;
    }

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
