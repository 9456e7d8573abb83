/*
 * Holds two static lambdas, built once at class load by c_2.c: a p_2 from TopBarCompactLambda1 and
 * a q_2 from TopBarCompactLambda2.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.p_2;
import bb0.q_2;

import i1.c_2;

/** Cached composable lambdas of the compact top bar. */
public final class TopBarCompactSingletons {
    public static final TopBarCompactSingletons INSTANCE = new TopBarCompactSingletons();

    public static p_2 lambda1 = c_2.c(202608650, false, TopBarCompactLambda1.INSTANCE);

    /**
     * Both keys, 202608650 above and -1315144393 here, are the trace keys used inside the matching
     * lambdas.
     */
    public static q_2 lambda2 = c_2.c(-1315144393, false, TopBarCompactLambda2.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final q_2 getLambda2() {
        return lambda2;
    }
}
