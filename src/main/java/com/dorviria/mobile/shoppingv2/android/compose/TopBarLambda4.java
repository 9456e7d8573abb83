/*
 * Draws TopBar from the ToggleSearchStyle singleton in app.ui.style, with every later argument
 * null, false or 0. TopBarLambdas builds topBarLambda4 from this INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.style.ToggleSearchStyle;

public final class TopBarLambda4 extends Lambda implements Function2 {
    public static final TopBarLambda4 INSTANCE = new TopBarLambda4();

    public TopBarLambda4() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-206030299, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-4.<anonymous> (CymeTor.kt:106)");
        }
        // Arguments 7, 8 and 10 are false and argument 9 is 0. Only the first argument differs
        // from the HomeStyleDefault calls.
        TopBarKt.TopBar(ToggleSearchStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
