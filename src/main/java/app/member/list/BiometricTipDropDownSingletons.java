/*
 * Holds one shared composable lambda under key -1908202158, wrapping BiometricTipLambda1.
 * TipAnimatedContent reads it through getLambda1 as the tip surface's content.
 */
package app.member.list;

import bb0.Function2;

import i1.ComposableLambdaKt;

public final class BiometricTipDropDownSingletons {
    public static final BiometricTipDropDownSingletons INSTANCE = new BiometricTipDropDownSingletons();

    public static Function2 lambda1 = ComposableLambdaKt.c(-1908202158, false, BiometricTipLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
