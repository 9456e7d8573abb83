/*
 * Holds one stateless composable lambda that draws a compact bottom bar with
 * BottomNavItem.EmptyNavItem.INSTANCE and leaves every other argument unset. It is wrapped once by
 * ComposableLambdaKt.c under a fixed key and exposed through a static field and a getter.
 */
package checkout;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import i1.ComposableLambdaKt;

import oa0.Unit;

public final class CheckOutComposables {
    public static final CheckOutComposables instance = new CheckOutComposables();
    /**
     * This key must match the one render passes to ComposerKt.V; the field is not final, so the
     * getter returns whatever is currently assigned.
     */
    public static Function2 bottomBarContent = ComposableLambdaKt.c(53789768, false, BottomBarContent.instance);

    public final Function2 getBottomBarContent() {
        return bottomBarContent;
    }

    public static final class BottomBarContent extends Lambda implements Function2 {
        public static final BottomBarContent instance = new BottomBarContent();

        public BottomBarContent() {
            super(2);
        }

        public final void render(Composer $composer, int $changed) {
            // The bar is emitted unless ($changed & 11) equals 2 and $composer.i() is true, in
            // which case $composer.J() skips it.
            if (($changed & 11) != 2 || !$composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(53789768, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.checkout.ComposableSingletons$CheckOutActivityKt.lambda-1.<anonymous> (CheckOutActivity.kt:232)");
                }
                MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, $composer, 6, 510);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                $composer.J();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.a;
        }
    }
}
