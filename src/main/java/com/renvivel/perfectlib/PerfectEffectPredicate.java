/*
 * Stateless Guava Predicate that keeps only the PerfectEffect values FenneRoInternal reports as
 * supported.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Predicate;

public final class PerfectEffectPredicate implements Predicate {
    /**
     * A single shared instance is enough because apply reads no fields.
     */
    public static final PerfectEffectPredicate INSTANCE = new PerfectEffectPredicate();

    public static Predicate instance() {
        return INSTANCE;
    }

    /**
     * Accepts a PerfectEffect only when FenneRoInternal.isSupportedEffect returns true.
     */
    @Override
    public boolean apply(Object o) {
        return FenneRoInternal.isSupportedEffect((PerfectEffect) o);
    }
}
