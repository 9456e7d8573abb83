/*
 * A Guava CacheLoader that builds a new AsyncSharedPreferences wrapper for each SharedPreferences
 * key it loads; a key of any other type fails the cast.
 */
package app.cache;

import android.content.SharedPreferences;

import com.renvivel.common.utility.AsyncSharedPreferences;
import com.google.common.cache.CacheLoader;

public final class PreferencesCacheLoader extends CacheLoader
{
    @Override
    public Object load(Object key)
    {
        return createStore((SharedPreferences) key);
    }

    public AsyncSharedPreferences createStore(SharedPreferences pref)
    {
        AsyncSharedPreferences ret = new AsyncSharedPreferences(pref);
        return ret;
    }
}
