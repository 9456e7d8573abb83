/*
 * A three-argument composable lambda taking a v0_2 scope, a composer and flags; besides the scope
 * check and the skip test, it only brackets trace events.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.k_2;
import b1.m_2;

import bb0.q_2;

import cb0.r_2;

import ui.layout.intrinsic.v0_2;

import oa0.v_2;

public final class TopBarCompactLambda2 extends r_2 implements q_2 {
    public static final TopBarCompactLambda2 INSTANCE = new TopBarCompactLambda2();

    public TopBarCompactLambda2() {
        // 3 matches the three arguments that x0 receives.
        super(3);
    }

    @Override
    public Object x0(Object scope, Object composer, Object changed) {
        content((v0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }

    public final void content(v0_2 scope, k_2 composer, int changed) {
        // The scope goes to cb0.q_2.h with the label "$this$null" before any other step.
        cb0.q_2.h(scope, "$this$null");
        // 81 keeps bit 0 plus bits 4 and 6; changed 16 can skip, while 17 or 32 runs the body.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-1315144393, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorCompactKt.lambda-2.<anonymous> (CymeTorCompact.kt:80)");
        }
        if (m_2.K()) {
            m_2.U();
        }
    }
}
