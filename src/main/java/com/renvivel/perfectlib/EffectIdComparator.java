/*
 * Comparator adapter that orders EffectId values by calling PhotoMakeupInternal.compareEffectOrder
 * with the captured PhotoMakeupInternal instance.
 */
package com.renvivel.perfectlib;

import java.util.Comparator;

public final class EffectIdComparator implements Comparator {
    public final PhotoMakeupInternal internal;

    public EffectIdComparator(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static Comparator create(PhotoMakeupInternal photoMakeupInternal) {
        return new EffectIdComparator(photoMakeupInternal);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be EffectId; any other type throws ClassCastException.
        return PhotoMakeupInternal.compareEffectOrder(internal, (EffectId) lhs, (EffectId) rhs);
    }
}
