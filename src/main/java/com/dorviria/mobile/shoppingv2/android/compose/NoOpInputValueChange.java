/*
 * One-argument Kotlin function object that accepts a value, ignores it and returns Unit; INSTANCE
 * holds one shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 輸入變化空實作 - 不執行任何操作 */
public final class NoOpInputValueChange extends Lambda implements Function1
{
    public static final NoOpInputValueChange INSTANCE = new NoOpInputValueChange();

    public NoOpInputValueChange()
    {
        super(1);
    }

    public final void doNothing(String text)
    {
    }

    @Override
    public Object invoke(final Object value)
    {
        // The cast throws ClassCastException for a non-String argument; null passes the cast
        // unchanged.
        doNothing((String) value);
        return Unit.INSTANCE;
    }

}
