package app.coupon.transfer;

import functions.Function3;

import internal.ComposableLambdaKt;

// Shared composable lambda instances used by the coupon screen
public final class MyCouponScreenSingletons {
    public static final MyCouponScreenSingletons INSTANCE = new MyCouponScreenSingletons();
    /**
     * Built once during class initialization. Key 160406812 must stay equal to the key
     * MyCouponOkButtonLambda passes to V.
     */
    public static Function3 lambda1 = ComposableLambdaKt.c(160406812, false, MyCouponOkButtonLambda.INSTANCE);

    public final Function3 getLambda_1() {
        return lambda1;
    }
}
