package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class MomoAppStateKt {
    /**
     * Returns the holder remembered on first composition. Later calls get that same holder even if
     * sheetState or coroutineScope differ.
     */
    public static final BottomSheetStateHolder rememberMomoAppState(u0.e1_2 sheetState, CoroutineScope coroutineScope,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        composer.z(-605459585);
        // Bit 2 of defaults means coroutineScope was omitted. A scope is then created once and
        // remembered with the composition.
        if ((defaults & 2) != 0) {
            composer.z(773894976);
            composer.z(-492369756);
            Object remembered = composer.A();
            if (remembered == Composer.a.a()) {
                CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(b1.g0_2.i(sa0.h_2.a, composer));
                composer.s(compositionScopedCoroutineScopeCanceller);
                remembered = compositionScopedCoroutineScopeCanceller;
            }
            composer.P();
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).a();
            composer.P();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-605459585, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.rememberMomoAppState (MomoAppState.kt:48)");
        }
        composer.z(-492369756);
        Object rememberedState = composer.A();
        // Built only while the slot still holds Composer.a.a(); nothing keys it to the arguments.
        if (rememberedState == Composer.a.a()) {
            rememberedState = new BottomSheetStateHolder(sheetState, coroutineScope);
            composer.s(rememberedState);
        }
        composer.P();
        BottomSheetStateHolder bottomSheetStateHolder = (BottomSheetStateHolder) rememberedState;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.P();
        return bottomSheetStateHolder;
    }
}
