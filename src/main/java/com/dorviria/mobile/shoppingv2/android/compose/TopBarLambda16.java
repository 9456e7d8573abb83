/*
 * Renders TopBar with the BrowserDefaultStyle singleton and a fixed title literal. TopBarLambdas
 * stores the result in topBarLambda16.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.browser.compose.BrowserDefaultStyle;

public final class TopBarLambda16 extends Lambda implements Function2 {
    public static final TopBarLambda16 INSTANCE = new TopBarLambda16();

    public TopBarLambda16() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        // The key -836092504 matches the one TopBarLambdas gives to i1.c_2.c for topBarLambda16.
        if (ComposerKt.K()) {
            ComposerKt.V(-836092504, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-16.<anonymous> (CymeTor.kt:202)");
        }
        // 390 is 384 + 6, combining the value the new-object calls pass with the value the
        // untitled singleton calls pass. It appears in each call that pairs a static style value
        // with a title.
        TopBarKt.TopBar(BrowserDefaultStyle.INSTANCE, null, "生活繳費", null, null, null, false, false, 0, false, null, null, null, composer, 390, 0, 8186);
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
