package app.cache;

import app.async.AsyncValue;
import app.async.schedulers.WorkSchedulers;

public abstract class CacheStrategies {

    public interface CacheFunction {
        Object apply(Object obj);
    }

    public static abstract class AbstractCacheFunction implements CacheFunction {}

    /**
     * Subscription happens on the background scheduler, and every network value passes through
     * cacheFunction before it is emitted.
     */
    public static AsyncValue requestAlwaysNetwork(CacheFunction cacheFunction, AsyncValue source) {
        return AsyncValue.create(new AlwaysNetworkStrategy(source, cacheFunction)).subscribeOn(WorkSchedulers.background());
    }

    public static AsyncValue alwaysNetwork(CacheFunction cacheFunction, AsyncValue source) {
        return requestAlwaysNetwork(cacheFunction, source);
    }

    public enum CacheStrategy {
        ALWAYS_NETWORK;

        private CacheStrategy() {
        }

        /**
         * Only ALWAYS_NETWORK exists. The default branch throws for any constant added without its
         * own case.
         */
        public AsyncValue request(CacheFunction cacheFunction, AsyncValue source) {
            switch (this) {
                case ALWAYS_NETWORK:
                    return CacheStrategies.alwaysNetwork(cacheFunction, source);
                default:
                    throw new UnsupportedOperationException("Not supported");
            }
        }
    }
}
