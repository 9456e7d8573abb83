/*
 * Empty zero-argument Kotlin callback whose invoke returns Unit without touching any state;
 * INSTANCE is shared.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 搜尋按鈕空實作 - 不執行任何操作 */
public final class NoOpSearchClick extends Lambda implements Function0
{
    public static final NoOpSearchClick INSTANCE = new NoOpSearchClick();

    public NoOpSearchClick()
    {
        // The arity passed to Lambda is 0, as for Function0.
        super(0);
    }

    public final void doNothing()
    {
    }

    @Override
    public Object invoke()
    {
        doNothing();
        return Unit.INSTANCE;
    }
}
