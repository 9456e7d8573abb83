/*
 * Filters EffectId values for Guava collection utilities, keeping those that
 * FenneRoInternal.shouldKeepEffect accepts. The class holds no state, so create returns one shared
 * instance.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Predicate;

/**
 * Uses com.google.common.base.Predicate, whose method is apply rather than test.
 */
public final class EffectIdPredicate implements Predicate {

    public static final EffectIdPredicate INSTANCE = new EffectIdPredicate();

    public EffectIdPredicate() {}

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean apply(Object effectId) {
        // Input that is not an EffectId fails the cast.
        return FenneRoInternal.shouldKeepEffect((EffectId)effectId);
    }
}
