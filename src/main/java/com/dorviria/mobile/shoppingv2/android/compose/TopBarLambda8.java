/*
 * Renders TopBar from ClassificationTabStyle with no title, stored as topBarLambda8. It sits
 * alongside the ClassificationTopBarStyle and ClassificationGridStyle bars in TopBarLambda7 and
 * TopBarLambda9.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import search.goods.ClassificationTabStyle;

public final class TopBarLambda8 extends Lambda implements Function2 {
    public static final TopBarLambda8 INSTANCE = new TopBarLambda8();

    public TopBarLambda8() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // (i & 11) must equal exactly 2. i = 3 gives 3, so the method draws even when composer.i()
        // is true.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1933598836, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-8.<anonymous> (CymeTor.kt:138)");
        }
        TopBarKt.TopBar(ClassificationTabStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        // A null obj2 fails at intValue with NullPointerException before Content starts.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
