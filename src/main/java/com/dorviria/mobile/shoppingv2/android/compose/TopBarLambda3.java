/*
 * A third HomeStyleDefault bar making the same TopBar call as TopBarLambda1 and TopBarLambda2.
 * TopBarLambdas keeps it in topBarLambda3, which is reachable only as a public static field, with
 * no getter.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.home.HomeStyleDefault;

public final class TopBarLambda3 extends Lambda implements Function2 {
    public static final TopBarLambda3 INSTANCE = new TopBarLambda3();

    public TopBarLambda3() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1193846108, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-3.<anonymous> (CymeTor.kt:98)");
        }
        // The leading 6 and the last int 8190 are shared with every untitled singleton call in
        // these files.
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
