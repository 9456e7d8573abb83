/*
 * Renders TopBar from the ExpandedSearchStyle singleton without a title, kept as topBarLambda6.
 * TopBarLambda4 makes the same call with ToggleSearchStyle from the same package.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import app.ui.style.ExpandedSearchStyle;

public final class TopBarLambda6 extends Lambda implements Function2 {
    public static final TopBarLambda6 INSTANCE = new TopBarLambda6();

    public TopBarLambda6() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // i = 10 gives 10 & 11 = 10, not 2. It never skips, and composer.i() is not evaluated.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1219369118, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-6.<anonymous> (CymeTor.kt:122)");
        }
        TopBarKt.TopBar(ExpandedSearchStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * A null obj2 throws NullPointerException at intValue, so Content is never reached.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
