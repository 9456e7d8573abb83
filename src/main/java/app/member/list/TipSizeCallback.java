/*
 * Turns the tip surface's measured size into the popup's x offset and stores it in the shared int
 * state through updateOffset. The packed size arrives as a boxed IntSize and is unwrapped with j.
 */
package app.member.list;

import a3.Density;
import a3.Dp;
import a3.IntSize;

import b1.MutableIntState;

import bb0.Function1;

import cb0.Lambda;

import oa0.Unit;

public final class TipSizeCallback extends Lambda implements Function1<IntSize, Unit> {
    public final Density density;
    public final MutableIntState offset;

    public TipSizeCallback(Density density, MutableIntState offset) {
        super(1);
        this.density = density;
        this.offset = offset;
    }

    /**
     * Example: if IntSize.g gives 200 and g0 gives 36, the offset is -200 / 2 + 36 - 1 = -65; for
     * 201 the division truncates, also giving -100.
     */
    public final void invoke(long size) {
        MutableIntState offsetState = this.offset;
        Density currentDensity = this.density;
        // Popup offset: minus half the measured size, plus 12dp in pixels, minus one.
        BiometricTipDropDownKt.updateOffset(offsetState, -IntSize.g(size) / 2 + currentDensity.g0(Dp.g(12)) - 1);
    }

    @Override
    public Unit invoke(IntSize size) {
        // The boxed overload only unwraps the long and forwards it, so both entry points produce
        // the same offset.
        invoke(size.j());
        return Unit.a;
    }
}
