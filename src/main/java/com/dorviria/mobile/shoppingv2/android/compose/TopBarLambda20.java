/*
 * Draws TopBar from the BrowserCompactStyle singleton with no title, stored as topBarLambda20.
 * TopBarLambda16, by contrast, pairs BrowserDefaultStyle with a title.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.browser.compose.BrowserCompactStyle;

public final class TopBarLambda20 extends Lambda implements Function2 {
    public static final TopBarLambda20 INSTANCE = new TopBarLambda20();

    /**
     * The arity 2 passed to Lambda matches the two-argument invoke below.
     */
    public TopBarLambda20() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-2111477158, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-20.<anonymous> (CymeTor.kt:234)");
        }
        // Without a title the last int stays 8190 and the leading flag stays 6, the same as the
        // other untitled singleton calls.
        TopBarKt.TopBar(BrowserCompactStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * The int flags arrive boxed, and intValue unwraps them for Content's mask test.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
