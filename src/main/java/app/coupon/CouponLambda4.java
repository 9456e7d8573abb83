/*
 * Composable content body that takes padding values, applies them to a plain Modifier and renders
 * the coupon activity screen with that modifier. Unlike the other coupon lambdas it has a third
 * parameter, so it compares the padding with the last composition before deciding whether to skip.
 */
package app.coupon;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.coupon.transfer.MyCouponScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponLambda4 extends Lambda implements Function3 {
    public static final CouponLambda4 INSTANCE;

    static {
        INSTANCE = new CouponLambda4();
    }

    public CouponLambda4() {
        super(3);
    }

    public final void render(PaddingValues paddingValues, Composer composer, int changed) {
        PaddingValues padding = paddingValues;
        // A null padding throws here, before the composer is touched.
        Intrinsics.checkNotNullParameter(padding, "paddingValues");
        // changed flags including whether the padding differs from the last composition
        int dirty = changed;
        // The padding is compared only when the caller left the bits masked by 14 empty: 4 is
        // added if it changed, 2 if not. Example: changed 16 with the same padding gives dirty 18,
        // and 18 & 91 is 18, so the body is skipped when the composer is skipping. A new padding
        // gives 20, and 20 & 91 is 16, so the screen recomposes.
        if ((changed & 14) == 0) {
            dirty |= (composer.changed(padding) ? 4 : 2);
        }

        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1671945524, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.ComposableSingletons$MyCouponActivityKt.lambda-4.<anonymous> (MyCouponActivity.kt:136)");
        }

        MyCouponScreenKt.MyCouponActivityScreen(PaddingKt.padding(Modifier.Companion, padding), null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        this.render(((PaddingValues)paddingArg), ((Composer)composerArg), ((int)(((Number)changedArg).intValue())));
        return Unit.INSTANCE;
    }
}
