/*
 * Draws TopBar with the DefaultBottomBarStyle singleton from app.fivehours.di and no title.
 * TopBarLambdas wraps it as topBarLambda5, which has no getter.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;
import app.fivehours.di.DefaultBottomBarStyle;

public final class TopBarLambda5 extends Lambda implements Function2 {
    public static final TopBarLambda5 INSTANCE = new TopBarLambda5();

    public TopBarLambda5() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(397415969, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-5.<anonymous> (CymeTor.kt:114)");
        }
        // Passes the same flags 6, 0, 8190 as every untitled call. TopBarLambda17 uses
        // DefaultNavBarStyle from the same package, but with a title.
        TopBarKt.TopBar(DefaultBottomBarStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
