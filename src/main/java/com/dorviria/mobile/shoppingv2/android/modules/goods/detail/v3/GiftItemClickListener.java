/*
 * Throttles clicks on a gift row and hands the row index to a one-argument action, boxed as an
 * Integer. bindGiftItem creates it with a new LongRef and a 700 ms interval.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;

/** Forwards a click only when more than {@code intervalMillis} passed since the last handled one. */
public final class GiftItemClickListener implements View.OnClickListener {
    public final int index;
    public final Function1 listener;
    public final LongRef lastClickRef;
    public final long intervalMillis;

    public GiftItemClickListener(LongRef lastClickRef, long intervalMillis, Function1 listener, int index) {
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
        // The test is strictly greater, so a click exactly 700 ms after the last handled one is
        // dropped. Only handled clicks update the ref, so a burst of quick taps fires once.
        if (elapsed > interval) {
            function1.invoke(Integer.valueOf(position));
            longRef.element = currentTimeMillis;
        }
    }
}
