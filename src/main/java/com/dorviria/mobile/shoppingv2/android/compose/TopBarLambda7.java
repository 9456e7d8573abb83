/*
 * Draws TopBar with the ClassificationTopBarStyle singleton from search.goods and defaults for
 * everything else. TopBarLambdas wraps it as topBarLambda7.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import search.goods.ClassificationTopBarStyle;

public final class TopBarLambda7 extends Lambda implements Function2 {
    public static final TopBarLambda7 INSTANCE = new TopBarLambda7();

    public TopBarLambda7() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        // This key matches the one given to i1.c_2.c for topBarLambda7 in TopBarLambdas.
        if (ComposerKt.K()) {
            ComposerKt.V(1459788794, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-7.<anonymous> (CymeTor.kt:130)");
        }
        // TopBarLambda8 and TopBarLambda9 make the same call with ClassificationTabStyle and
        // ClassificationGridStyle from the same package.
        TopBarKt.TopBar(ClassificationTopBarStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
