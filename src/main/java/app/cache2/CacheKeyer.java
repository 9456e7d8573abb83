package app.cache2;

import request.CacheContext;

/**
 * Creates a key for a given data object.
 */
public interface CacheKeyer
{
    /**
     * The context lets a key depend on state beyond the data, as for resource URIs.
     */
    String key(final Object data, final CacheContext cacheContext);
}
