/*
 * Holds two four-argument composable lambdas that wrap GiftDetailLambda1 and GiftDetailLambda2
 * under different keys. Both render GiftDetailScreen in the same way and differ only in key and
 * trace string.
 */
package app.giftbox.navigation;

import bb0.Function4;

import i1.ComposableLambdaKt;

public final class GiftDetailComposableSingletons {
    public static final GiftDetailComposableSingletons INSTANCE = new GiftDetailComposableSingletons();

    public static Function4 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1369697083, false, GiftDetailLambda1.INSTANCE);

    public static Function4 lambda2 = ComposableLambdaKt.composableLambdaInstance(1496952182, false, GiftDetailLambda2.INSTANCE);

    public final Function4 getLambda1() {
        return lambda1;
    }

    public final Function4 getLambda2() {
        return lambda2;
    }
}
