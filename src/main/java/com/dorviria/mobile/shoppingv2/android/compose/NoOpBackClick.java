/*
 * A zero-argument Kotlin function object that does nothing when invoked; INSTANCE holds one shared
 * copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 返回按鈕空實作 - 不執行任何操作 */
public final class NoOpBackClick extends Lambda implements Function0 {

    public static final NoOpBackClick INSTANCE = new NoOpBackClick();

    public NoOpBackClick() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
