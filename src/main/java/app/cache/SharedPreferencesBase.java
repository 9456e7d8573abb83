/*
 * Implements SharedPreferences by forwarding to getPreferences(). It adds null-key checks on the
 * typed getters, a read-only view of string sets, and write helpers that skip unchanged values.
 * Every interface method is final, so subclasses only supply the backing instance.
 */
package app.cache;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class SharedPreferencesBase extends ForwardingObject implements SharedPreferences {
    public abstract SharedPreferences getPreferences();

    @Override
    public final boolean contains(String key) {
        return getPreferences().contains(key);
    }

    @Override
    public final Editor edit() {
        return getPreferences().edit();
    }

    @Override
    public final Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(checkKey(key), defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return getPreferences().getFloat(checkKey(key), defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return getPreferences().getInt(checkKey(key), defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return getPreferences().getLong(checkKey(key), defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return getPreferences().getString(checkKey(key), defValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        // The caller gets a read-only view, so it cannot change the stored set. Null is passed
        // through when the key is absent and defValues is null.
        Set storedSet = getPreferences().getStringSet(checkKey(key), defValues);
        if (storedSet == null) {
            return null;
        }
        return Collections.unmodifiableSet(storedSet);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Throws NullPointerException with "key can't be null" for a null key, and otherwise returns
     * the key so it can wrap an argument inline.
     */
    public static String checkKey(String key) {
        return Preconditions.checkNotNull(key, "key can't be null");
    }

    /**
     * commit writes synchronously and reports success, unlike the apply calls elsewhere here,
     * which return nothing.
     */
    public final boolean clearAndCommit() {
        return edit().clear().commit();
    }

    public final void removeKey(String key) {
        // apply queues the removal without reporting success.
        edit().remove(key).apply();
    }

    public final void putBooleanIfChanged(String key, boolean value) {
        // Checked first so that a null key fails before contains reaches the store.
        checkKey(key);
        // contains is tested because the default would hide a missing key. For an absent key and
        // the value false, getBoolean returns false, yet !contains still forces the write.
        if (!contains(key) || getBoolean(key, false) != value) {
            edit().putBoolean(key, value).apply();
        }
    }

    public final void putIntIfChanged(String key, int value) {
        checkKey(key);
        // Same rule with default 0: storing 0 under an absent key still writes.
        if (!contains(key) || getInt(key, 0) != value) {
            edit().putInt(key, value).apply();
        }
    }

    public final void putLongIfChanged(String key, long value) {
        checkKey(key);
        if (!contains(key) || getLong(key, 0) != value) {
            edit().putLong(key, value).apply();
        }
    }

    public final void putStringIfChanged(String key, String value) {
        checkKey(key);
        if (!contains(key)) {
            edit().putString(key, value).apply();
            return;
        }
        String stored = getString(key, null);
        // Writes unless both are null or the two are equal. Stored "a" with value "a" skips,
        // stored "a" with null writes, and stored null with "x" writes.
        if ((stored != null || value != null) && (stored == null || !stored.equals(value))) {
            edit().putString(key, value).apply();
        }
    }
}
