/*
 * Suspend-style fetch contract, plus a factory that builds a fetcher from a request, a cache
 * context and load options.
 */
package imageloader;

import caching.CacheContext;
import fetching.FetchRequest;
import loading.LoadOptions;

public interface Fetcher {

    Object fetch(kotlin.coroutines.Continuation continuation);

    public static interface Factory {

        Fetcher create(FetchRequest request, CacheContext cacheContext, LoadOptions options);
    }
}
