/*
 * Composable that forwards every Lifecycle event of the current LocalLifecycleOwner to an onEvent
 * callback that takes the owner and the event. The callback and the owner are each wrapped with
 * rememberUpdatedState. A remembered effect lambda registers an OnLifecycleEventObserver that
 * reads the callback state, and it returns an ObserverDisposable that unregisters it.
 * DisposableEffect is keyed on the owner, so a new owner tears down the old observer before
 * registering on the new lifecycle, while a new callback only updates state.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnLifecycleEventKt {
   
    public static final void OnLifecycleEvent(final Function2 function2, Composer composer, final int n) {
        Intrinsics.checkNotNullParameter(function2, "onEvent");
        composer = composer.startRestartGroup(-120819908);
        int j = n;
        // Bits 2, 4 and 8 (mask 14) carry the caller's change information for onEvent. When none
        // is given, the composer is asked, which yields 4 if the callback changed and 2 if it did
        // not.
        if ((n & 14) == 0) {
            int n2 = n | 2;
            if (composer.changed(function2)) {
                n2 = n | 4;
            }
            j = n2;
        }
        // Mask 11 keeps the force bit 1, the unchanged bit 2 and bit 8. Only a value of exactly 2
        // while the composer is skipping skips the body. For example, n = 0 with an unchanged
        // callback gives j = 2 and skips, and a changed callback gives j = 4 and runs.
        if ((j & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-120819908, j, -1, "com.dorviria.mobile.shoppingv2.android.compose.OnLifecycleEvent (OnLifecycleEvent.kt:14)");
            }
            final State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(function2, composer, j & 14);
            final State lifecycleOwnerState = SnapshotStateKt.rememberUpdatedState(composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), composer, 8);
            final Object lifecycleOwner = lifecycleOwnerState.getValue();
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | runs both changed calls every time, which keeps the
            // composer's slot reads in the same order on each pass.
            final boolean changed = composer.changed(lifecycleOwnerState) | composer.changed(rememberUpdatedState);
            Object o = composer.rememberedValue();
            // The effect lambda is rebuilt only when either State changed or nothing is remembered
            // yet. Otherwise the stored instance is reused.
            if (changed || o == Composer.Companion.getEmpty()) {
                o = (Object)new Function1<DisposableEffectScope, DisposableEffectResult>() {
                    
                    public final DisposableEffectResult invoke(final DisposableEffectScope disposableEffectScope) {
                        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                        // The owner is read from its State when the effect starts, not captured
                        // during composition.
                        final Lifecycle lifecycle = ((LifecycleOwner)lifecycleOwnerState.getValue()).getLifecycle();
                        final OnLifecycleEventObserver onLifecycleEventObserver = new OnLifecycleEventObserver((State)rememberUpdatedState);
                        lifecycle.addObserver((LifecycleEventObserver)onLifecycleEventObserver);
                        return (DisposableEffectResult)new ObserverDisposable(lifecycle, (LifecycleEventObserver)onLifecycleEventObserver);
                    }
                };
                composer.updateRememberedValue(o);
            }
            composer.endReplaceableGroup();
            // Because the effect is keyed on lifecycleOwner, it is disposed and rerun only when
            // the owner changes.
            EffectsKt.DisposableEffect(lifecycleOwner, (Function1)o, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // When no restart scope is returned, there is nothing to reschedule.
        if (endRestartGroup == null) {
            return;
        }
        // On invalidation Compose calls this lambda, which re-enters OnLifecycleEvent with the
        // same callback and the original flags plus force bit 1.
        endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
            public final Unit invoke(final Composer composer, final Integer i) {
                OnLifecycleEventKt.OnLifecycleEvent(function2, composer, RecomposeScopeImplKt.updateChangedFlags(n | 0x1));
                return Unit.INSTANCE;
            }
        });
    }
}
