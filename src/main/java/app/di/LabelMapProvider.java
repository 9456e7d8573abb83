package app.di;

import java.util.Map;

public abstract class LabelMapProvider implements na0.a_2 {

    public static Map provideLabelMap() {
        // Labels from defaultLabels: keys 0, 1, 2 with texts "1" to "3".
        return (Map) e90.b_2.d(LabelMap.INSTANCE.defaultLabels());
    }
}
