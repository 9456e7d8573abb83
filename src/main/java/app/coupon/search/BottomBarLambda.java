/*
 * Singleton two-argument function that draws the coupon search screen's compact bottom bar. It
 * passes BottomNavItem.EmptyNavItem.INSTANCE and null for the eight arguments after it, and invoke
 * unpacks its Object arguments and forwards them to renderBottomBar.
 */
package app.coupon.search;

import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;

import oa0.v_2;

public final class BottomBarLambda extends r_2 implements p_2 {
    public static final BottomBarLambda INSTANCE = new BottomBarLambda();

    public BottomBarLambda() {
        super(2);
    }

    public final void renderBottomBar(b1.k_2 $composer, int $changed) {
        // When $changed masked with 11 equals 2 and $composer.i() holds, only $composer.J() runs
        // and no bar is drawn; for example, $changed 2 gives 2 & 11 = 2.
        if (($changed & 11) == 2 && $composer.i()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(991880978, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.search.ComposableSingletons$CouponSearchResultActivityKt.lambda-1.<anonymous> (CouponSearchResultActivity.kt:48)");
            }
            MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, $composer, 6, 510);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj must be a b1.k_2 and obj2 a Number, or the casts throw ClassCastException.
        renderBottomBar((b1.k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }
}
