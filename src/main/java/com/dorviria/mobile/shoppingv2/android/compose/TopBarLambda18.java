/*
 * Renders TopBar with the GridScreenConfig singleton from advance.dialog and a fixed title.
 * TopBarLambdas keeps it as topBarLambda18.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import advance.dialog.GridScreenConfig;

public final class TopBarLambda18 extends Lambda implements Function2 {
    public static final TopBarLambda18 INSTANCE = new TopBarLambda18();

    public TopBarLambda18() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-538815680, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-18.<anonymous> (CymeTor.kt:218)");
        }
        // Uses the same flag values as the other titled singleton calls (390, 0, 8186); only the
        // style and the title text differ.
        TopBarKt.TopBar(GridScreenConfig.INSTANCE, null, "篩選", null, null, null, false, false, 0, false, null, null, null, composer, 390, 0, 8186);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * A null obj2 throws NullPointerException at intValue before Content starts.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
