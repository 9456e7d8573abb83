/*
 * Calls TopBarKt.TopBar with the HomeStyleDefault singleton and leaves every other parameter null,
 * false or 0. TopBarLambdas wraps the single INSTANCE under the same key that this class passes to
 * ComposerKt.V.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.home.HomeStyleDefault;

public final class TopBarLambda1 extends Lambda implements Function2 {
    public static final TopBarLambda1 INSTANCE = new TopBarLambda1();

    public TopBarLambda1() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Skip test: for i = 6, 6 & 11 is 2, so if composer.i() is also true only composer.J()
        // runs. For i = 4 the result is 0, and the method goes on to the TopBar call.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-494558095, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-1.<anonymous> (CymeTor.kt:82)");
        }
        TopBarKt.TopBar(HomeStyleDefault.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
