/*
 * Guava CacheLoader that builds a DatabaseSharedPreferences for a name on a cache miss, and the
 * cache then keeps and reuses it.
 */
package app.cache;

import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.google.common.cache.CacheLoader;

public final class PreferencesLoader extends CacheLoader<String, DatabaseSharedPreferences> {

    @Override
    public DatabaseSharedPreferences load(String str) {
        return new DatabaseSharedPreferences(str, null);
    }
}
