/*
 * Wraps five fixed content lambdas as composable-lambda objects and hands them out through
 * getters. Each wrapper is keyed with the same number its lambda passes to its trace call. The
 * first three take a row scope (Function3), and the last two take only a composer and flags
 * (Function2). All five are built during static initialization, which loads each lambda class and
 * its INSTANCE first.
 */
package app.coupon.transfer;

import functions.Function2;
import functions.Function3;

// Shared composable lambda instances used by the transfer coupon screen
public final class TransferCouponScreenSingletons {
    public static final TransferCouponScreenSingletons INSTANCE = new TransferCouponScreenSingletons();
    /**
     * Each key here must stay in step with the key in that lambda's own trace call.
     */
    public static Function3 lambda1 = internal.ComposableLambdaKt.c(-1574462339, false, TransferCouponOkButtonLambda.INSTANCE);
    public static Function3 lambda2 = internal.ComposableLambdaKt.c(374052084, false, TransferCouponOkDialogLambda.INSTANCE);
    public static Function3 lambda3 = internal.ComposableLambdaKt.c(530294262, false, TransferCouponCancelLambda.INSTANCE);
    /**
     * The dialog title and body take no row scope, so they are stored as Function2.
     */
    public static Function2 lambda4 = internal.ComposableLambdaKt.c(2058187898, false, TransferDialogTitleLambda.INSTANCE);
    public static Function2 lambda5 = internal.ComposableLambdaKt.c(2136308987, false, TransferDialogTextLambda.INSTANCE);

    public final Function3 getLambda_1() {
        return lambda1;
    }

    public final Function3 getLambda_2() {
        return lambda2;
    }

    public final Function3 getLambda_3() {
        return lambda3;
    }

    public final Function2 getLambda_4() {
        return lambda4;
    }

    public final Function2 getLambda_5() {
        return lambda5;
    }
}
