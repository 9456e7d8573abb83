package com.dorviria.mobile.shoppingv2.android.modules.main;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

import m2.u_2;
import m2.w_2;

import oa0.v_2;

/**
 * It holds no state, so one shared INSTANCE serves every composition. NavHostContent uses it to
 * build the sheet modifier.
 */
public final class SemanticsInitializer extends r_2 implements l_2 {
    public static final SemanticsInitializer INSTANCE = new SemanticsInitializer();

    public SemanticsInitializer() {
        super(1);
    }

    public final void applySemantics(w_2 $this$semantics) {
        q_2.h($this$semantics, "$this$semantics");
        u_2.a($this$semantics, true);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((w_2) obj);
        return v_2.a;
    }
}
