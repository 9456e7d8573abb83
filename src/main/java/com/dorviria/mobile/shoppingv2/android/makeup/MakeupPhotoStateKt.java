/*
 * Gives a composable one MakeupPhotoState per call site that survives recomposition. The first
 * call stores a new instance in the composer's slot, and later calls return that same object.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class MakeupPhotoStateKt {

    public static final MakeupPhotoState rememberMakeupPhotoState(Composer composer, int i2) {
        composer.startReplaceableGroup(-1446730880);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1446730880, i2, -1, "com.dorviria.mobile.shoppingv2.android.makeup.rememberMakeupPhotoState (MakeupPhotoState.kt:91)");
        }
        // The inner group holds the remembered slot. Both groups must close in reverse order, as
        // the two endReplaceableGroup calls do, or the composer's slot table falls out of step.
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MakeupPhotoState();
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        MakeupPhotoState makeupPhotoState = (MakeupPhotoState) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return makeupPhotoState;
    }
}
