/*
 * A two-argument composable lambda whose body, when not skipped, emits nothing and only brackets
 * trace events; INSTANCE is the shared object that FullScreenDialogSingletons wraps.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FullScreenDialogLambda extends Lambda implements Function2 {
    public static final FullScreenDialogLambda INSTANCE = new FullScreenDialogLambda();

    public FullScreenDialogLambda() {
        // Kotlin's Lambda takes the arity; 2 matches the composer and changed arguments of invoke.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // 11 keeps bit 0 plus bits 1 and 3; changed 2 reaches J() when i() is true, while changed
        // 3 runs the body.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1109347113, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$FullScreenDialogKt.lambda-1.<anonymous> (FullScreenDialog.kt:63)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
