/*
 * Holds three shared composable lambdas for the draggable card. Each is created once with the same
 * key its lambda class passes to V.
 */
package app.member.list;

import bb0.Function2;
import bb0.Function3;

import i1.ComposableLambdaKt;

public final class DraggableCardSingletons {
    public static final DraggableCardSingletons INSTANCE = new DraggableCardSingletons();

    /**
     * No getter exists for this one, so callers read the public field.
     */
    public static Function2 lambda1 = ComposableLambdaKt.c(975366498, false, DraggableCardLambda1.INSTANCE);

    public static Function3 lambda2 = ComposableLambdaKt.c(-18833084, false, DraggableCardLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.c(-120824279, false, DraggableCardLambda3.INSTANCE);

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}
