/*
 * Draws TopBar from DefaultScreenConfig.DEFAULT, a static field rather than an INSTANCE, with a
 * fixed title. TopBarLambdas stores the wrapped form as topBarLambda19.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import app.recycler2.DefaultScreenConfig;

public final class TopBarLambda19 extends Lambda implements Function2 {
    public static final TopBarLambda19 INSTANCE = new TopBarLambda19();

    public TopBarLambda19() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1539620306, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-19.<anonymous> (CymeTor.kt:226)");
        }
        // DEFAULT is read on every non-skipped run. Like the INSTANCE calls with a title, it is
        // passed with 390, 0, 8186.
        TopBarKt.TopBar(DefaultScreenConfig.DEFAULT, null, "商品分類", null, null, null, false, false, 0, false, null, null, null, composer, 390, 0, 8186);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * The cast and the unboxing both happen before Content, so a bad argument fails here and never
     * reaches TopBar.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
