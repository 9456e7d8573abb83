/*
 * Composable body for the coupon bottom bar. It renders the compact bottom bar for the member
 * navigation item, skips recomposition when its change flags allow, and emits trace events while
 * tracing runs.
 */
package app.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import ui.layout.intrinsic.j1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CouponLambda3 extends Lambda implements Function2 {
    public static final CouponLambda3 INSTANCE;

    static {
        INSTANCE = new CouponLambda3();
    }

    public CouponLambda3() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-608577836, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.ComposableSingletons$MyCouponActivityKt.lambda-3.<anonymous> (MyCouponActivity.kt:129)");
        }

        // Only the navigation item and a modifier derived from Modifier.Companion are supplied.
        // The seven nulls and the integers 6 and 0x1FC are passed as given.
        MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.MemberNavItem.INSTANCE, j1_2.b(Modifier.Companion), null, null, null, null, null, null, null, composer, 6, 0x1FC);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Adapts the untyped Function2 call to render and always returns Unit.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.render(((Composer)composerArg), ((int)(((Number)changedArg).intValue())));
        return Unit.INSTANCE;
    }
}
