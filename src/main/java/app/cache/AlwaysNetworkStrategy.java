package app.cache;

import app.async.AsyncEmitter;
import app.async.AsyncSource;
import app.async.AsyncValue;
import app.async.schedulers.WorkSchedulers;
import app.cache.CacheStrategies.CacheFunction;

public final class AlwaysNetworkStrategy implements AsyncSource {

    public final AsyncValue source;
    public final CacheFunction function;

    public AlwaysNetworkStrategy(AsyncValue asyncValue, CacheFunction cacheFunction) {
        this.source = asyncValue;
        this.function = cacheFunction;
    }

    /**
     * Each subscription subscribes to source again. Results move to the background scheduler
     * before the success or error handler runs.
     */
    @Override
    public void subscribe(AsyncEmitter emitter) {
        this.source.observeOn(WorkSchedulers.background()).subscribe(new NetworkSuccessHandler(this, emitter), new NetworkErrorConsumer(this, emitter));
    }
}
