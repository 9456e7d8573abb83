/*
 * Draws TopBar with the DefaultNavBarStyle singleton and a fixed title string, held by
 * TopBarLambdas as topBarLambda17. Like TopBarLambda5 through 9, 18 and 19, it imports from b1,
 * bb0, cb0 and oa0 rather than androidx and kotlin, but the body has the same shape.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import app.fivehours.di.DefaultNavBarStyle;

public final class TopBarLambda17 extends Lambda implements Function2 {
    public static final TopBarLambda17 INSTANCE = new TopBarLambda17();

    public TopBarLambda17() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Values of i such as 2, 6 or 18 all give 2 under & 11. The skip also needs composer.i()
        // to return true.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1969978745, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-17.<anonymous> (CymeTor.kt:210)");
        }
        TopBarKt.TopBar(DefaultNavBarStyle.INSTANCE, null, "超市快配", null, null, null, false, false, 0, false, null, null, null, composer, 390, 0, 8186);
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
