/*
 * Holds three shared composable lambdas for the member center list item, each created once under
 * the key its class passes to V. lambda1 and lambda3 have getters; lambda2 is read through its
 * public field.
 */
package app.member.list;

import bb0.Function2;
import bb0.Function3;

import i1.ComposableLambdaKt;

public final class MemberCenterListItemSingletons {
    public static final MemberCenterListItemSingletons INSTANCE = new MemberCenterListItemSingletons();

    public static Function3 lambda1 = ComposableLambdaKt.c(1746615374, false, MemberCenterListItemLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.c(-1611777733, false, MemberCenterListItemLambda2.INSTANCE);

    public static Function3 lambda3 = ComposableLambdaKt.c(-1126454476, false, MemberCenterListItemLambda3.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }
}
