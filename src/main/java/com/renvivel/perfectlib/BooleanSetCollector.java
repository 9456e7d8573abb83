/*
 * Collects Boolean values into a Set as a two-argument consumer, suited to a collect step. The
 * class holds no state, so create hands every caller one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.BiConsumer;
import java.util.Set;

public final class BooleanSetCollector implements BiConsumer {

    public static final BooleanSetCollector INSTANCE = new BooleanSetCollector();

    public BooleanSetCollector() {}

    public static BiConsumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object set, Object value) {
        ((Set)set).add((Boolean)value);
    }
}
