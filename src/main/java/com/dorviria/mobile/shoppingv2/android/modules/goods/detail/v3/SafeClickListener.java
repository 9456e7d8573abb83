/*
 * Click listener that drops clicks arriving within intervalMillis of the last accepted click. It
 * passes every other click to onSafeClick along with the clicked view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SafeClickListener implements View.OnClickListener {

    public final Function1 onSafeClick;
    public int intervalMillis;
    public long lastClickTime;

    public SafeClickListener(int intervalMillis, Function1 onSafeClick) {
        this.intervalMillis = intervalMillis;
        this.onSafeClick = onSafeClick;
    }

    // Uses the default interval of 1000 ms.
    public SafeClickListener(Function1 onSafeClick) {
        this(1000, onSafeClick);
    }

    @Override
    public void onClick(View v) {
        // With a 1000 ms interval and a click accepted at 5000 ms, a click at 5600 is dropped and
        // lastClickTime stays unchanged, while a click at 6000 passes.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick.invoke(v);
    }
}
