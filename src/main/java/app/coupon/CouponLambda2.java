/*
 * Composable body that wraps the coupon scaffold lambda from CouponComposables in the app theme
 * with the Surface2 color source, so the scaffold renders inside that theme.
 */
package app.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

public final class CouponLambda2 extends Lambda implements Function2 {
    public static final CouponLambda2 INSTANCE;

    static {
        INSTANCE = new CouponLambda2();
    }

    public CouponLambda2() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(357295012, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.ComposableSingletons$MyCouponActivityKt.lambda-2.<anonymous> (MyCouponActivity.kt:55)");
        }

        // The content is the lambda held by CouponComposables, so this theme call and
        // CouponComposables share one CouponLambda1 singleton. The trailing integers are passed
        // through unchanged.
        MomoThemeKt.MomoTheme(ColorSource.Surface2.INSTANCE, false, CouponComposables.instance.getLambda1(), composer, 0x186, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.render(((Composer)composerArg), ((int)(((Number)changedArg).intValue())));
        return Unit.INSTANCE;
    }
}
