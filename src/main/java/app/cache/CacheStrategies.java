/*
 * Builds Singles that load a value through a cache strategy. Only ALWAYS_NETWORK exists, and it
 * wraps the source in AlwaysNetworkStrategy via Single.create.
 */
package app.cache;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public abstract class CacheStrategies {

    public interface CacheFunction {
        Object apply(Object obj);
    }

    public static abstract class AbstractCacheFunction implements CacheFunction {}

    public static Single requestAlwaysNetwork(CacheFunction cacheFunction, Single source) {
        // subscribeOn(io) runs the create callback, and so the subscription to source, on the io
        // scheduler instead of the subscriber's thread.
        return Single.create(new AlwaysNetworkStrategy(source, cacheFunction)).subscribeOn(Schedulers.io());
    }

    public static Single alwaysNetwork(CacheFunction cacheFunction, Single source) {
        return requestAlwaysNetwork(cacheFunction, source);
    }

    public enum CacheStrategy {
        ALWAYS_NETWORK;

        private CacheStrategy() {
        }

        public Single request(CacheFunction cacheFunction, Single source) {
            switch (this) {
                case ALWAYS_NETWORK:
                    return CacheStrategies.alwaysNetwork(cacheFunction, source);
                // A constant added without its own case lands here.
                default:
                    throw new UnsupportedOperationException("Not supported");
            }
        }
    }
}
