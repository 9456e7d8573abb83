package app.cache;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Typed getters reject null keys through checkKey before delegating. Every call goes to
 * getPreferences().
 */
public abstract class SharedPreferencesBase extends ForwardingObject implements SharedPreferences {
    public abstract SharedPreferences getPreferences();

    @Override
    public final boolean contains(String str) {
        return getPreferences().contains(str);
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
    public final boolean getBoolean(String str, boolean z) {
        return getPreferences().getBoolean(checkKey(str), z);
    }

    @Override
    public final float getFloat(String str, float f) {
        return getPreferences().getFloat(checkKey(str), f);
    }

    @Override
    public final int getInt(String str, int i) {
        return getPreferences().getInt(checkKey(str), i);
    }

    @Override
    public final long getLong(String str, long j) {
        return getPreferences().getLong(checkKey(str), j);
    }

    @Override
    public final String getString(String str, String str2) {
        return getPreferences().getString(checkKey(str), str2);
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        // The caller gets a read-only view, so it cannot change the stored set. Null is passed
        // through when the key is absent and set is null.
        Set stringSet = getPreferences().getStringSet(checkKey(str), set);
        if (stringSet == null) {
            return null;
        }
        return Collections.unmodifiableSet(stringSet);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        getPreferences().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public static String checkKey(String str) {
        return Preconditions.checkNotNull(str, "key can't be null");
    }

    /**
     * commit() writes synchronously and reports success. The other writers here use apply(), which
     * returns nothing.
     */
    public final boolean clearAndCommit() {
        return edit().clear().commit();
    }

    public final void removeKey(String str) {
        edit().remove(str).apply();
    }

    /**
     * Writes only when the key is missing or its value differs. Because contains is checked first,
     * the default false never hides a stored false.
     */
    public final void putBooleanIfChanged(String str, boolean z) {
        checkKey(str);
        if (!contains(str) || getBoolean(str, false) != z) {
            edit().putBoolean(str, z).apply();
        }
    }

    public final void putIntIfChanged(String str, int i) {
        checkKey(str);
        if (!contains(str) || getInt(str, 0) != i) {
            edit().putInt(str, i).apply();
        }
    }

    public final void putLongIfChanged(String str, long j) {
        checkKey(str);
        if (!contains(str) || getLong(str, 0) != j) {
            edit().putLong(str, j).apply();
        }
    }

    public final void putStringIfChanged(String str, String str2) {
        checkKey(str);
        if (!contains(str)) {
            edit().putString(str, str2).apply();
            return;
        }
        // Two nulls count as equal. Otherwise equals decides, so "a" over "a" skips the write and
        // null over "a" writes.
        String string = getString(str, null);
        if ((string != null || str2 != null) && (string == null || !string.equals(str2))) {
            edit().putString(str, str2).apply();
        }
    }
}
