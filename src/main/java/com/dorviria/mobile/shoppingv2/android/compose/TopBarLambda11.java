/*
 * Renders TopBar from the DefaultHotSaleComposeConfig singleton with no title or extra arguments.
 * TopBarLambdas.topBarLambda11 holds it under the same key this class passes to ComposerKt.V.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.hotsale.list.DefaultHotSaleComposeConfig;

public final class TopBarLambda11 extends Lambda implements Function2 {
    public static final TopBarLambda11 INSTANCE = new TopBarLambda11();

    public TopBarLambda11() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        // ComposerKt.V and the closing ComposerKt.U sit behind the same ComposerKt.K() test, and
        // the TopBar call runs between them.
        if (ComposerKt.K()) {
            ComposerKt.V(573992197, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-11.<anonymous> (CymeTor.kt:162)");
        }
        TopBarKt.TopBar(DefaultHotSaleComposeConfig.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * A first argument that is not a Composer fails the cast with ClassCastException before
     * Content runs.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
