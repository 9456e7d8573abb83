package com.dorviria.mobile.shoppingv2.android.compose;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import oa0.v_2;

public final class FullScreenDialogLambda extends r_2 implements p_2 {
    public static final FullScreenDialogLambda INSTANCE = new FullScreenDialogLambda();

    /**
     * Arity 2 matches invoke, which takes the composer and the change bits.
     */
    public FullScreenDialogLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }

    public final void content(k_2 composer, int changed) {
        // Skips the body when the low change bits equal 2 (bits 0 and 3 clear) and composer.i()
        // holds.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-1109347113, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$FullScreenDialogKt.lambda-1.<anonymous> (FullScreenDialog.kt:63)");
        }
        if (m_2.K()) {
            m_2.U();
        }
    }
}
