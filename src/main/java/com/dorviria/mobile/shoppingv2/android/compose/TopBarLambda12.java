/*
 * Holds one shared instance that, when invoked, draws TopBar with DefaultScreenHost.INSTANCE as
 * its first argument and defaults everywhere else. TopBarLambdas.topBarLambda12 wraps it.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.main.DefaultScreenHost;

public final class TopBarLambda12 extends Lambda implements Function2 {
    public static final TopBarLambda12 INSTANCE = new TopBarLambda12();

    /**
     * Arity 2 passed to Lambda matches invoke's two parameters: the composer and the int flags.
     */
    public TopBarLambda12() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1713550836, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-12.<anonymous> (CymeTor.kt:170)");
        }
        // The leading flag here is 6, not 384, like the other calls whose first argument is a
        // static singleton.
        TopBarKt.TopBar(DefaultScreenHost.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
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
