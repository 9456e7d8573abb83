/*
 * Renders TopBar using DefaultVideoConfig.DEFAULT from video.list and a fixed title. TopBarLambdas
 * wraps it as topBarLambda21.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import video.list.DefaultVideoConfig;

public final class TopBarLambda21 extends Lambda implements Function2 {
    public static final TopBarLambda21 INSTANCE = new TopBarLambda21();

    public TopBarLambda21() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        // This key is the same integer TopBarLambdas passes to i1.c_2.c for topBarLambda21.
        if (ComposerKt.K()) {
            ComposerKt.V(-1676617569, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-21.<anonymous> (CymeTor.kt:242)");
        }
        // The pairing of 390 with 8186 recurs in every shown call that gives a static style value
        // plus a title. Here the style comes from a DEFAULT field rather than INSTANCE.
        TopBarKt.TopBar(DefaultVideoConfig.DEFAULT, null, "影音專區", null, null, null, false, false, 0, false, null, null, null, composer, 390, 0, 8186);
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
