/*
 * Shared Comparator that casts both arguments to android.util.Pair and orders them by
 * TemplateParser.compareByFirst; non-Pair arguments throw ClassCastException.
 */
package com.renvivel.perfectlib.ph.template;

import android.util.Pair;

import java.util.Comparator;

public final class PairComparator implements Comparator {
    public static final PairComparator INSTANCE = new PairComparator();

    public static Comparator instance() {
        return INSTANCE;
    }

    @Override
    public int compare(final Object lhs, final Object rhs) {
        return TemplateParser.compareByFirst((Pair)lhs, (Pair)rhs);
    }
}
