/*
 * Fluent base for building a request's Single: subclasses supply build(), while policy and
 * priority start at ALWAYS_NETWORK and NORMAL.
 */
package app.download3;

import app.cache.CacheStrategies;
import io.reactivex.Single;

public abstract class DownloadRequestBuilder {

    public CacheStrategies.CacheStrategy policy = CacheStrategies.CacheStrategy.ALWAYS_NETWORK;
    public NetworkTaskManager.Priority priority = NetworkTaskManager.Priority.NORMAL;

    /**
     * Returns this so calls can be chained; a null priority is stored without a check.
     */
    public DownloadRequestBuilder setPriority(final NetworkTaskManager.Priority priority) {
        this.priority = priority;
        return this;
    }

    public abstract Single build();

    /** The request's Single (build()), under the name the SDK's handlers call. */
    public Single request() {
        return build();
    }
}
