/*
 * A two-argument composable body that draws nothing. After the skip test, Content only runs the
 * ComposerKt.K()-guarded V and U calls, and TopBarLambdas.getTopBarLambda22 hands this body out
 * wrapped.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TopBarLambda22 extends Lambda implements Function2 {
    public static final TopBarLambda22 INSTANCE = new TopBarLambda22();

    public TopBarLambda22() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Even with nothing to draw, the skip test still decides whether composer.J() runs, for
        // example for i = 2 when composer.i() is true.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1768405448, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-22.<anonymous> (CymeTor.kt:255)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
