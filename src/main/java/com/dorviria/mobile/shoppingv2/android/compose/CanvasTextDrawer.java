package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.Function1;
import cb0.Intrinsics;
import cb0.Lambda;
import oa0.Unit;
import s1.n1_2;

/**
 * Draws the text centered within the box scope's constraints.
 */
public final class CanvasTextDrawer extends Lambda implements Function1 {
    public final k0.i_2 $boxScope;
    public final o2.f0_2 $textMeasurer;
    public final String $text;

    public CanvasTextDrawer(k0.i_2 boxScope, o2.f0_2 textMeasurer, String text) {
        super(1);
        this.$boxScope = boxScope;
        this.$textMeasurer = textMeasurer;
        this.$text = text;
    }

    @Override
    public Object invoke(Object drawScope) {
        draw((u1.e_2) drawScope);
        return Unit.a;
    }

    public final void draw(u1.e_2 Canvas) {
        Intrinsics.h(Canvas, "$this$Canvas");
        // Starts at 13 and drops by one after each measurement. fontSize ends one below the size
        // last measured, so only layoutResult is used after the loop.
        int fontSize = 13;
        o2.e0_2 layoutResult;
        // Shrink the font until the text fits on a single line or the size reaches 1.
        do {
            o2.l0_2 style = o2.l0_2.c(o2.l0_2.d.a(), n1_2.b.h(), a3.s_2.f(fontSize), null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null,
                    16777212, null);
            // Constraints are rebuilt from the box on every attempt; only the style changes
            // between tries.
            long constraints = a3.b_2.e(this.$boxScope.b(), 0, 0, 0, 0, 10, null);
            layoutResult = o2.f0_2.b(this.$textMeasurer, this.$text, style, 0, false, 1, constraints, null, null, null,
                    false, 972, null);
            fontSize--;
        } while ((layoutResult == null || layoutResult.h()) && fontSize > 0);
        // The offset is half the leftover space on each axis: a 200 px box holding 120 px of text
        // starts at 40.
        float freeWidth = (float) a3.b_2.n(this.$boxScope.b()) - a3.o_2.g(layoutResult.A());
        float half = 2;
        o2.i0_2.c(Canvas, layoutResult, 0L, r1.g_2.a(freeWidth / half,
                ((float) a3.b_2.m(this.$boxScope.b()) - a3.o_2.f(layoutResult.A())) / half), 0.0F, null, null, null,
                0, 250, null);
    }
}
