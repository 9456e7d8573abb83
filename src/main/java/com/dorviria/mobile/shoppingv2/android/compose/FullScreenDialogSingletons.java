/*
 * Holds one static p_2, created once at class load by c_2.c from FullScreenDialogLambda.INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.p_2;

import i1.c_2;

/** Cached composable lambdas of the full screen dialog. */
public final class FullScreenDialogSingletons {
    public static final FullScreenDialogSingletons INSTANCE = new FullScreenDialogSingletons();

    /**
     * -1109347113 is the same key the lambda passes to traceEventStart.
     */
    public static p_2 lambda1 = c_2.c(-1109347113, false, FullScreenDialogLambda.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }
}
