/*
 * Middle layer of the fuel tax top bar: renderTopBar wraps this in a provider of the theme mode
 * local, and render reads that value and applies MomoTheme with it around FuelTaxScreenContent. It
 * holds only the activity reference and passes it down so the inner content can read the
 * activity's title and settings.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

public final class FuelTaxThemeContent extends Lambda implements Function2 {
    public final FuelTaxNavigationActivity $activity;

    public FuelTaxThemeContent(FuelTaxNavigationActivity fuelTaxNavigationActivity) {
        super(2);
        this.$activity = fuelTaxNavigationActivity;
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
                ComposerKt.traceEventStart(-225038443, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity.onCreate.<anonymous>.<anonymous> (FuelTaxNavigationActivity.kt:62)");
            }
            // Running inside renderTopBar's provider, consume returns the ColorSource.Custom set
            // there.
            MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, -1431672419, true, new FuelTaxScreenContent($activity)), composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
