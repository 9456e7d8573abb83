/*
 * Returns a BottomSheetStateHolder remembered across recompositions, built from the given
 * ModalBottomSheetState and a coroutine scope; when the scope is omitted, a composition-scoped one
 * is remembered first and used in its place.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class MomoAppStateKt {
    public static final BottomSheetStateHolder rememberMomoAppState(androidx.compose.material.ModalBottomSheetState sheetState, CoroutineScope coroutineScope,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        // The outer group opened here is closed just before return, and each inner start has its
        // matching end, so the remembered slots sit in the same places on every call.
        composer.startReplaceableGroup(-605459585);
        // Bit 2 of defaults marks coroutineScope as omitted; the passed value is then replaced by
        // the scope of a CompositionScopedCoroutineScopeCanceller that is created once and kept in
        // its own remembered slot.
        if ((defaults & 2) != 0) {
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
                remembered = compositionScopedCoroutineScopeCanceller;
            }
            composer.endReplaceableGroup();
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            composer.endReplaceableGroup();
        }
        // Trace start and end each check ComposerKt.isTraceInProgress() separately.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-605459585, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.rememberMomoAppState (MomoAppState.kt:48)");
        }
        composer.startReplaceableGroup(-492369756);
        Object rememberedState = composer.rememberedValue();
        // Built only while the slot still holds Composer.Companion.getEmpty(); nothing keys it to the arguments.
        if (rememberedState == Composer.Companion.getEmpty()) {
            rememberedState = new BottomSheetStateHolder(sheetState, coroutineScope);
            composer.updateRememberedValue(rememberedState);
        }
        composer.endReplaceableGroup();
        BottomSheetStateHolder bottomSheetStateHolder = (BottomSheetStateHolder) rememberedState;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return bottomSheetStateHolder;
    }
}
