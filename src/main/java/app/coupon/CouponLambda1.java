/*
 * Composable body that renders the default coupon scaffold. It skips when Compose reports nothing
 * changed and wraps the call in trace events while tracing runs.
 */
package app.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CouponLambda1 extends Lambda implements Function2 {
    public static final CouponLambda1 INSTANCE;

    static {
        INSTANCE = new CouponLambda1();
    }

    public CouponLambda1() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // When the change bits masked by 11 equal 2 and the composer allows skipping, the previous
        // output is kept and nothing is traced or emitted.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2015370156, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.ComposableSingletons$MyCouponActivityKt.lambda-1.<anonymous> (MyCouponActivity.kt:56)");
        }

        MyCouponScaffoldKt.MyCouponScaffoldDefault(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Unboxes the composer and the change flags, then returns Unit; an argument of the wrong type
     * fails with a ClassCastException.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.render(((Composer)composerArg), ((int)(((Number)changedArg).intValue())));
        return Unit.INSTANCE;
    }
}
