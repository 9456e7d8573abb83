/*
 * A two-argument composable lambda that, when it runs, only brackets trace events through m_2.K,
 * m_2.V and m_2.U and passes nothing to the composer; TopBarCompactSingletons wraps INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import oa0.v_2;

public final class TopBarCompactLambda1 extends r_2 implements p_2 {
    public static final TopBarCompactLambda1 INSTANCE = new TopBarCompactLambda1();

    public TopBarCompactLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }

    public final void content(k_2 composer, int changed) {
        // J() and an early return follow when (changed & 11) == 2 and i() returns true.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(202608650, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorCompactKt.lambda-1.<anonymous> (CymeTorCompact.kt:70)");
        }
        if (m_2.K()) {
            m_2.U();
        }
    }
}
