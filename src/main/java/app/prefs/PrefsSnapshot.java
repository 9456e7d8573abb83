/*
 * Returns a new map of the preferences' current entries, filtered by an optional key set and kept
 * in the iteration order of the map from getAll. It works in two passes: the first filters and the
 * second copies values, so later changes to the preferences do not alter the result.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PrefsSnapshot {
    /**
     * Null means no filtering. The set is held by reference, so changes made to it later affect
     * later snapshots.
     */
    public final Set allowedKeys;
    public final SharedPreferences prefs;

    public PrefsSnapshot(SharedPreferences prefs, Set allowedKeys) {
        // prefs must be non-null and fails fast here, while allowedKeys may be null.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.allowedKeys = allowedKeys;
    }

    public final Map getFilteredEntries() {
        Map<String, ?> values = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(values, "prefs.all");
        // keep only the allowed keys, or all of them when no key set is given
        Map filtered = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Set set = this.allowedKeys;
            if (set == null || set.contains(key)) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        // copy set values so the result does not share them with the preferences
        Map result = new LinkedHashMap(MapsKt.mapCapacity(filtered.size()));
        for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value instanceof Set ? CollectionsKt.toSet((Iterable) value) : value);
        }
        return result;
    }
}
