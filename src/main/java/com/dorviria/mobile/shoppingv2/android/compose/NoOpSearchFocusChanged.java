/*
 * One-argument Kotlin function object that unboxes a Boolean, ignores it and returns Unit;
 * INSTANCE is the shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 搜尋框焦點變化空實作 - 不執行任何操作 */
public final class NoOpSearchFocusChanged extends Lambda implements Function1
{
    public static final NoOpSearchFocusChanged INSTANCE = new NoOpSearchFocusChanged();

    public NoOpSearchFocusChanged()
    {
        super(1);
    }

    public final void doNothing(boolean focused)
    {
    }

    @Override
    public Object invoke(final Object value)
    {
        // Unboxing throws NullPointerException on null, and the cast throws ClassCastException on
        // a non-Boolean argument.
        doNothing(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

}
