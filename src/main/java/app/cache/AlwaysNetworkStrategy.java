/*
 * Runs a source Single for Single.create and moves its callbacks onto the io scheduler. A value
 * goes to NetworkSuccessHandler, which applies the cache function, and an error goes to
 * NetworkErrorConsumer, which passes it on.
 */
package app.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.cache.CacheStrategies.CacheFunction;

public final class AlwaysNetworkStrategy implements SingleOnSubscribe {

    public final Single source;
    public final CacheFunction function;

    public AlwaysNetworkStrategy(Single asyncValue, CacheFunction cacheFunction) {
        this.source = asyncValue;
        this.function = cacheFunction;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        this.source.observeOn(Schedulers.io()).subscribe(new NetworkSuccessHandler(this, emitter), new NetworkErrorConsumer(this, emitter));
    }
}
