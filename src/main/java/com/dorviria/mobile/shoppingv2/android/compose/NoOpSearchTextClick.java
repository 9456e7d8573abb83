/*
 * Zero-argument Kotlin function object that performs no action and returns Unit; INSTANCE holds a
 * single shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 搜尋框文字點擊空實作 - 不執行任何操作 */
public final class NoOpSearchTextClick extends Lambda implements Function0
{
    public static final NoOpSearchTextClick INSTANCE = new NoOpSearchTextClick();

    public NoOpSearchTextClick()
    {
        super(0);
    }

    public final void doNothing()
    {
    }

    @Override
    public Object invoke()
    {
        // Only Unit.INSTANCE comes back, since doNothing is empty.
        doNothing();
        return Unit.INSTANCE;
    }
}
