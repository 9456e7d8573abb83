/*
 * Keeps five composable lambda objects in static fields, each built once by
 * ComposableLambdaKt.composableLambdaInstance around a GiftBoxLambda singleton with its own
 * integer key and a false flag. GiftBoxLambda2 reads lambda1 and GiftBoxLambda5 reads lambda4
 * through the getters, while lambda5 has no getter here.
 */
package app.giftbox.navigation;

import kotlin.jvm.functions.Function2;

import i1.ComposableLambdaKt;

public final class GiftBoxComposableSingletons {
    public static final GiftBoxComposableSingletons INSTANCE = new GiftBoxComposableSingletons();

    /**
     * Static fields run in declaration order after INSTANCE, and reading GiftBoxLambda1.INSTANCE
     * here loads and initializes that class first.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1069800132, false, GiftBoxLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-19874868, false, GiftBoxLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-48423228, false, GiftBoxLambda3.INSTANCE);

    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1185735314, false, GiftBoxLambda4.INSTANCE);

    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-1969161120, false, GiftBoxLambda5.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }
}
