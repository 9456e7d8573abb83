/*
 * Kotlin Function0 whose invoke does nothing and returns Unit; the static INSTANCE holds one
 * reusable copy.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 圖片搜尋空實作 - 不執行任何操作 */
public final class NoOpImageSearchClick extends Lambda implements Function0
{
    public static final NoOpImageSearchClick INSTANCE = new NoOpImageSearchClick();

    public NoOpImageSearchClick()
    {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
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
