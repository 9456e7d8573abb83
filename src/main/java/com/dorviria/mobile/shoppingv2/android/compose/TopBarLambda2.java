/*
 * A second HomeStyleDefault bar whose TopBar call is identical to those in TopBarLambda1 and
 * TopBarLambda3. Only the key given to ComposerKt.V and to i1.c_2.c in TopBarLambdas tells the
 * three apart.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.home.HomeStyleDefault;

public final class TopBarLambda2 extends Lambda implements Function2 {
    public static final TopBarLambda2 INSTANCE = new TopBarLambda2();

    public TopBarLambda2() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // When the mask test fails, as for i = 0 (0 & 11 = 0), composer.i() is never called
        // because && short-circuits.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(544135809, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-2.<anonymous> (CymeTor.kt:90)");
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
