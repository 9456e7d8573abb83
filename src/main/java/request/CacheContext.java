package request;

import android.content.Context;

/** What a cache key may depend on beyond the data (app.cache2.CacheKeyer): the context it is loaded in. */
public interface CacheContext {
    Context getContext();
}
