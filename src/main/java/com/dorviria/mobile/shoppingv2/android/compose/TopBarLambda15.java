/*
 * Draws TopBar from a new SearchResultWithTitle(true) and a long title made of one word repeated
 * six times. TopBarLambdas stores it as topBarLambda15.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.style.SearchResultWithTitle;

public final class TopBarLambda15 extends Lambda implements Function2 {
    public static final TopBarLambda15 INSTANCE = new TopBarLambda15();

    public TopBarLambda15() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-270135752, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-15.<anonymous> (CymeTor.kt:194)");
        }
        // Unlike the track-list calls, the style object here is built with true. The flags 384, 0,
        // 8186 are the same as in those calls, which also pass a new object and a title.
        TopBarKt.TopBar(new SearchResultWithTitle(true), null, "Google Google Google Google Google Google", null, null, null, false, false, 0, false, null, null, null, composer, 384, 0, 8186);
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
