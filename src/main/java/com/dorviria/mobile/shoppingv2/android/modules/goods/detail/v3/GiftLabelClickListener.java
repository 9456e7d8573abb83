/*
 * Throttles clicks on an item label row and hands the row index to a one-argument action, boxed as
 * an Integer. bindItemLabel creates it with a new LongRef and a 700 ms interval.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;

/** Forwards a click only when more than {@code intervalMillis} passed since the last handled one. */
public final class GiftLabelClickListener implements View.OnClickListener {
    public final int index;
    public final Function1 listener;
    public final LongRef lastClickRef;
    public final long intervalMillis;

    public GiftLabelClickListener(LongRef lastClickRef, long intervalMillis, Function1 listener, int index) {
        this.lastClickRef = lastClickRef;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        LongRef longRef = this.lastClickRef;
        long interval = this.intervalMillis;
        Function1 function1 = this.listener;
        int position = this.index;
        long elapsed = currentTimeMillis - longRef.element;
        // A fresh ref holds 0, so the first click passes. After that, a click counts only when
        // more than 700 ms have passed since the last handled one, and ignored clicks leave the
        // stored time alone.
        if (elapsed > interval) {
            function1.invoke(Integer.valueOf(position));
            longRef.element = currentTimeMillis;
        }
    }
}
