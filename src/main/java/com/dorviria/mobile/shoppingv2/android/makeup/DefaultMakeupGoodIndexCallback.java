/*
 * A do-nothing one-argument callback, shared through INSTANCE, that accepts an index and discards
 * it.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultMakeupGoodIndexCallback extends Lambda implements Function1 {
    public static final DefaultMakeupGoodIndexCallback INSTANCE = new DefaultMakeupGoodIndexCallback();

    public DefaultMakeupGoodIndexCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object index) {
        // The argument must be a Number, or the cast throws; intValue narrows wider types such as
        // Long before the empty typed invoke runs.
        invoke(((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index) {
    }
}
