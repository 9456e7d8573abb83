/*
 * Builds two wrappers at class load, one for the default text field card and one for the confirm
 * label, each keyed as in its own trace call. Only lambda2 has a getter.
 */
package app.coupon.transfer;

import functions.Function2;
import functions.Function3;

import internal.ComposableLambdaKt;

// Shared composable lambda instances used by the transfer coupon text field card
public final class TransferCouponTextFieldCardSingletons {
    public static final TransferCouponTextFieldCardSingletons INSTANCE = new TransferCouponTextFieldCardSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.c(-273409584, false, TransferCouponTextFieldCardLambda.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.c(-1855533157, false, TransferCouponConfirmButtonLambda.INSTANCE);

    public final Function3 getLambda_2() {
        return lambda2;
    }
}
