/*
 * Supplies the raw Map from LabelMap.defaultLabels, a new three-entry map on each call, and throws
 * if the map is null.
 */
package app.di;

import java.util.Map;

public abstract class LabelMapProvider implements javax.inject.Provider {

    public static Map provideLabelMap() {
        return (Map) dagger.internal.Preconditions.checkNotNullFromProvides(LabelMap.INSTANCE.defaultLabels());
    }
}
