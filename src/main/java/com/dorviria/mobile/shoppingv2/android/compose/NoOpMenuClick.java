/*
 * Zero-argument function object with an empty body, exposed through the shared static INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 選單按鈕空實作 - 不執行任何操作 */
public final class NoOpMenuClick extends Lambda implements Function0
{
    public static final NoOpMenuClick INSTANCE = new NoOpMenuClick();

    public NoOpMenuClick()
    {
        // Arity 0 recorded in Lambda matches Function0's no-argument invoke.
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
