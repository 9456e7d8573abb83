/*
 * Empty Function0 callback: invoking it changes no state and returns Unit.INSTANCE, with INSTANCE
 * as a shared copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 歷史紀錄空實作 - 不執行任何操作 */
public final class NoOpHistoryClick extends Lambda implements Function0
{
    public static final NoOpHistoryClick INSTANCE = new NoOpHistoryClick();

    public NoOpHistoryClick()
    {
        // The Lambda base stores 0 as the arity, matching Function0.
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
