/*
 * Builds cache keys for Uri data. An android.resource URI gets the key of the current resource
 * Configuration appended, so the same resource read under different configurations is cached
 * separately; every other URI is keyed by its string form.
 */
package app.cache2;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import java.util.Objects;

import util.ConfigurationUtils;

import request.CacheContext;

public final class UriCacheKeyer implements CacheKeyer
{
    @Override
    public String key(final Object data, final CacheContext cacheContext)
    {
        // Throws ClassCastException when data is not a Uri.
        return keyForUri((Uri) data, cacheContext);
    }

    public String keyForUri(final Uri data, final CacheContext cacheContext)
    {
        final String scheme = data.getScheme();

        // Objects.equals sends a URI with no scheme (null) to the plain-string branch instead of
        // throwing.
        if (Objects.equals(scheme, "android.resource"))
        {
            final Context context = cacheContext.getContext();
            final Configuration configuration = context.getResources().getConfiguration();
            return data + "-" + ConfigurationUtils.keyOf(configuration);
        }
        else
        {
            return data.toString();
        }
    }
}
