package app.di;

import java.util.Map;

public final class LabelMap {

    public static final LabelMap INSTANCE = new LabelMap();

    /**
     * Each key maps to itself plus one, as text: 2 gives "3".
     */
    public final Map defaultLabels() {
        return pa0.l0_2.k(oa0.p_2.a(0, "1"), oa0.p_2.a(1, "2"), oa0.p_2.a(2, "3"));
    }
}
