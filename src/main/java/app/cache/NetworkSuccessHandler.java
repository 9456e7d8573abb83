/*
 * Success path of AlwaysNetworkStrategy: logs the cache function, then applies it to the network
 * value through DeferredCall. The outer Single ends with the result via SuccessConsumer or with
 * the thrown error via ErrorConsumer.
 */
package app.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public class NetworkSuccessHandler implements Consumer {

    public final AlwaysNetworkStrategy handler;

    public final SingleEmitter emitter;

    public NetworkSuccessHandler(AlwaysNetworkStrategy strategy, SingleEmitter asyncEmitter) {
        this.handler = strategy;
        this.emitter = asyncEmitter;
    }

    @Override
    public void accept(Object obj) {
        String str = "CacheStrategies";
        StringBuilder sb = new StringBuilder();
        sb.append("requestAlwaysNetwork, onErrorResumeNext, network success. handler:");
        sb.append(this.handler.function);
        Logger.debug(str, sb.toString());
        // With no scheduler given, the function runs right away on the io thread that delivered
        // the value.
        Single.fromCallable(new DeferredCall(this, obj)).subscribe(new SuccessConsumer(this), new ErrorConsumer(this));
    }
}
