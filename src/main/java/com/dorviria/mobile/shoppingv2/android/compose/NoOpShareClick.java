/*
 * Function0 implementation with an empty body; calling invoke returns Unit, and INSTANCE is the
 * shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 分享空實作 - 不執行任何操作 */
public final class NoOpShareClick extends Lambda implements Function0
{
    public static final NoOpShareClick INSTANCE = new NoOpShareClick();

    public NoOpShareClick()
    {
        // Lambda receives arity 0, matching the no-argument invoke.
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
