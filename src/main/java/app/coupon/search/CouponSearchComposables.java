/*
 * Holds one bottom bar content object, built at class load from BottomBarLambda.INSTANCE via
 * i1.c_2.c, for getBottomBarContent to return.
 */
package app.coupon.search;

import bb0.p_2;

public final class CouponSearchComposables {
    public static final CouponSearchComposables INSTANCE = new CouponSearchComposables();

    public static p_2 bottomBarContent = i1.c_2.c(991880978, false, BottomBarLambda.INSTANCE);

    public final p_2 getBottomBarContent() {
        return bottomBarContent;
    }
}
