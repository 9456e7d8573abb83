/*
 * Holds the coupon screen's composable lambdas as static singletons. Each wraps a CouponLambda
 * instance under a key that matches the key that lambda passes to its own trace event.
 */
package app.coupon;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CouponComposables {
    public static final CouponComposables instance = new CouponComposables();
    /**
     * Static fields initialize in declaration order, so instance exists first. CouponLambda2
     * reaches lambda1Content through getLambda1 only when it renders, not during this
     * initialization.
     */
    public static Function2 lambda1Content = ComposableLambdaKt.composableLambdaInstance(2015370156, false, CouponLambda1.INSTANCE);
    public static Function2 lambda2Content = ComposableLambdaKt.composableLambdaInstance(357295012, false, CouponLambda2.INSTANCE);
    public static Function2 lambda3Content = ComposableLambdaKt.composableLambdaInstance(-608577836, false, CouponLambda3.INSTANCE);
    public static Function3 lambda4Content = ComposableLambdaKt.composableLambdaInstance(-1671945524, false, CouponLambda4.INSTANCE);
    public static Function2 lambda5Content = ComposableLambdaKt.composableLambdaInstance(1462285388, false, CouponLambda5.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1Content;
    }

    public final Function2 getLambda2() {
        return lambda2Content;
    }

    public final Function2 getLambda3() {
        return lambda3Content;
    }

    public final Function3 getLambda4() {
        return lambda4Content;
    }
}
