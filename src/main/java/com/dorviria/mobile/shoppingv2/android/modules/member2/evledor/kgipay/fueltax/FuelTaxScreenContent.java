/*
 * Draws the fuel tax top bar by passing the activity's current settings and title to
 * CymeTorCompact. Both MutableState values are read inside render, so the bar redraws when
 * FuelTaxNavigationActivity changes them. Unlike the credit card fee bar, which receives a finish
 * action, this bar gets null in that slot.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FuelTaxScreenContent extends Lambda implements Function2 {
    public final FuelTaxNavigationActivity $activity;

    public FuelTaxScreenContent(FuelTaxNavigationActivity fuelTaxNavigationActivity) {
        super(2);
        this.$activity = fuelTaxNavigationActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Skips the call when the change flags show no new input and the composer allows skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1431672419, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (FuelTaxNavigationActivity.kt:63)");
            }
            // The title is cast from the state, so the state must hold a String; the other
            // optional slots get null, false or 0.
            CymeTorCompactKt.CymeTorCompact((TopBarSettings) $activity.uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, (String) $activity.title.getValue(), false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 8, 0, 0, 536854526);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
