/*
 * SharedPreferencesBase over one fixed backing instance, which is either opened by name through
 * AsyncSharedPreferences or passed in as a DatabaseSharedPreferences.
 */
package app.cache;

import android.content.SharedPreferences;

import com.renvivel.common.utility.AsyncSharedPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

public class DatabasePreferences extends SharedPreferencesBase {

    public final SharedPreferences preferences;

    /**
     * Guava ForwardingObject forwards toString to this delegate, the same instance that every
     * preference call reads.
     */
    @Override
    public Object delegate() {
        return getPreferences();
    }

    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public DatabasePreferences(String str) {
        this.preferences = AsyncSharedPreferences.open(str);
    }

    public DatabasePreferences(DatabaseSharedPreferences databaseSharedPreferences) {
        this.preferences = databaseSharedPreferences;
    }
}
