/*
 * Draws TopBar from the ClassificationGridStyle singleton with all later parameters defaulted.
 * TopBarLambdas builds topBarLambda9 from this INSTANCE, with the same key this class passes to
 * ComposerKt.V.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import search.goods.ClassificationGridStyle;

public final class TopBarLambda9 extends Lambda implements Function2 {
    public static final TopBarLambda9 INSTANCE = new TopBarLambda9();

    public TopBarLambda9() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1107893020, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-9.<anonymous> (CymeTor.kt:146)");
        }
        // Only the first argument differs from the other untitled bars; the composer and 6, 0,
        // 8190 are passed the same way.
        TopBarKt.TopBar(ClassificationGridStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
