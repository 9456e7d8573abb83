/*
 * A two-argument callback, shared through INSTANCE, that takes an index and a code string and
 * ignores both once the code has been checked for null.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultSyncGoodsTypeCallback extends Lambda implements Function2 {
    public static final DefaultSyncGoodsTypeCallback INSTANCE = new DefaultSyncGoodsTypeCallback();

    public DefaultSyncGoodsTypeCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object index, Object code) {
        // The index must arrive as a Number and is narrowed with intValue, and the code must be a
        // String, or the casts throw.
        invoke(((Number) index).intValue(), (String) code);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, String code) {
        Intrinsics.checkNotNullParameter(code, "<anonymous parameter 1>");
    }
}
