/*
 * Kotlin Function0 implementation whose invoke has no effect and returns Unit; INSTANCE holds one
 * shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 關閉按鈕空實作 - 不執行任何操作 */
public final class NoOpCloseClick extends Lambda implements Function0
{
    public static final NoOpCloseClick INSTANCE = new NoOpCloseClick();

    public NoOpCloseClick()
    {
        super(0);
    }

    public final void doNothing()
    {
    }

    @Override
    public Object invoke()
    {
        // Calls the empty doNothing, so invoke only yields Unit.INSTANCE.
        doNothing();
        return Unit.INSTANCE;
    }
}
