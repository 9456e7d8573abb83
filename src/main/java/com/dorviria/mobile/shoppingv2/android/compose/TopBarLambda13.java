/*
 * Draws TopBar for a TrackListWithHamburgerState built with false, together with a fixed title
 * literal. TopBarLambdas keeps it as topBarLambda13.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.track2.TrackListWithHamburgerState;

public final class TopBarLambda13 extends Lambda implements Function2 {
    public static final TopBarLambda13 INSTANCE = new TopBarLambda13();

    public TopBarLambda13() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(39988314, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-13.<anonymous> (CymeTor.kt:178)");
        }
        // A new state object is built on every run of Content. With a title present, the last int
        // is 8186, which is 8190 minus 4 and clears bit 2; the third argument is the one now
        // filled.
        TopBarKt.TopBar(new TrackListWithHamburgerState(false), null, "追蹤清單", null, null, null, false, false, 0, false, null, null, null, composer, 384, 0, 8186);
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
