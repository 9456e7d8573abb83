package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class FenneRoStateKt {
    /**
     * Returns the same FenneRoState on every recomposition at this call site. It is created only
     * when the slot is empty. Plain remember, so it does not survive activity recreation.
     */
    public static final FenneRoState rememberMakeupState(Composer composer, int changed) {
        composer.startReplaceableGroup(-414027906);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-414027906, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.rememberMakeupState (FenneRoState.kt:116)");
        }
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Empty sentinel marks the first composition at this point, when no state has been
        // stored yet.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new FenneRoState();
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        FenneRoState fenneRoState = (FenneRoState) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fenneRoState;
    }
}
