/*
 * Middle layer of the credit card fee top bar: renderTopBar in the activity wraps this in a
 * provider of the theme mode local, and render reads that value back and applies MomoTheme with it
 * around CreditCardFeeScreenContent. It keeps only the activity reference and passes it down so
 * the inner content can read its state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

public final class CreditCardFeeThemeContent extends Lambda implements Function2 {
    public final CreditCardFeeNavigationActivity $activity;

    public CreditCardFeeThemeContent(CreditCardFeeNavigationActivity creditCardFeeNavigationActivity) {
        super(2);
        this.$activity = creditCardFeeNavigationActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Nothing is themed or drawn when the change flags show no new input and the composer is
        // skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-285119235, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity.onCreate.<anonymous>.<anonymous> (CreditCardFeeNavigationActivity.kt:64)");
            }
            // Because this runs inside renderTopBar's provider, consume returns the
            // ColorSource.Custom set there.
            MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, 1368274181, true, new CreditCardFeeScreenContent($activity)), composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
