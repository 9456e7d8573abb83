/*
 * Holds the default label map, in which the keys 0, 1 and 2 map to the strings "1", "2" and "3".
 */
package app.di;

import java.util.Map;

public final class LabelMap {

    public static final LabelMap INSTANCE = new LabelMap();

    public final Map defaultLabels() {
        return kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(0, "1"), kotlin.TuplesKt.to(1, "2"), kotlin.TuplesKt.to(2, "3"));
    }
}
