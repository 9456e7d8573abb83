/*
 * Zero-argument Kotlin function object with an empty body; INSTANCE is the shared copy callers can
 * pass around.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 首頁按鈕空實作 - 不執行任何操作 */
public final class NoOpHomeClick extends Lambda implements Function0
{
    public static final NoOpHomeClick INSTANCE = new NoOpHomeClick();

    public NoOpHomeClick()
    {
        super(0);
    }

    public final void doNothing()
    {
    }

    @Override
    public Object invoke()
    {
        // No side effects occur here; the Unit return satisfies Function0.
        doNothing();
        return Unit.INSTANCE;
    }
}
