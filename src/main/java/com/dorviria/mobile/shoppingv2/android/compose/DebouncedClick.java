/*
 * Runs onClick only when more than debounceMillis has passed since the time held in state, then
 * records the new time in that same state, so every DebouncedClick built over one state shares one
 * window.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.MutableLongState;
import bb0.Function0;
import cb0.Lambda;
import oa0.Unit;

public final class DebouncedClick extends Lambda implements Function0 {
    public final long debounceMillis;
    public final Function0 onClick;
    public final MutableLongState state;

    public DebouncedClick(long debounceMillis, Function0 onClick, MutableLongState state) {
        super(0);
        this.debounceMillis = debounceMillis;
        this.onClick = onClick;
        this.state = state;
    }

    // Ignores clicks that arrive within debounceMillis of the last accepted one.
    public final void click() {
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strict. With a window of 1500 and a last accepted click at 10000, a click at
        // 11500 gives 1500 > 1500, which is false, and is dropped; a click at 11501 runs.
        if (currentTimeMillis - ClickUtilKt.DebounceModifier.getLastClickTime(state) > debounceMillis) {
            onClick.invoke();
            // The time is written only after onClick returns, using the value read before it ran.
            // If onClick throws, the stored time stays as it was and the next click is not
            // blocked.
            ClickUtilKt.DebounceModifier.setLastClickTime(state, currentTimeMillis);
        }
    }

    @Override
    public Object invoke() {
        click();
        return Unit.a;
    }
}
