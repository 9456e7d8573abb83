/*
 * Click listener that dismisses the given dialog. It ignores taps within intervalMs of the last
 * accepted one, whose time is kept in the shared LongRef.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final public class ThrottledDismissListener implements View.OnClickListener {
    final public Ref.LongRef timer;
    final public long intervalMs;
    final public ExtraBuyAddGoodsDialog dialog;

    public ThrottledDismissListener(Ref.LongRef timer2, long intervalMs, ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        this.timer = timer2;
        this.intervalMs = intervalMs;
        this.dialog = extraBuyAddGoodsDialog;
    }

    @Override
    public final void onClick(View view) {
        long timestamp = System.currentTimeMillis();
        // With 700 ms and a tap accepted at 1000, a tap at 1700 is still dropped because the test
        // is <=, while one at 1701 dismisses.
        if (timestamp - this.timer.element <= this.intervalMs) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        this.dialog.dismiss();
        this.timer.element = timestamp;
    }
}
