/*
 * Stateless Guava Function that turns a decimal string into a boxed Integer.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Function;

public final class IntParser implements Function {
    public static final IntParser INSTANCE = new IntParser();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text; for
        // example, "12" gives 12 and "1.5" throws.
        return Integer.valueOf(Integer.parseInt((String) o));
    }
}
