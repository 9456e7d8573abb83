/*
 * Has the same shape as TopBarLambda13, but TopBar receives a freshly built
 * TrackListWithBackState(false) with the same title literal, under this class's own key.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.track2.TrackListWithBackState;

public final class TopBarLambda14 extends Lambda implements Function2 {
    public static final TopBarLambda14 INSTANCE = new TopBarLambda14();

    public TopBarLambda14() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(2141206129, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-14.<anonymous> (CymeTor.kt:186)");
        }
        // In these files, 384 appears in each call whose first argument is built with new. Static
        // singletons get 6, or 390 when a title is passed.
        TopBarKt.TopBar(new TrackListWithBackState(false), null, "追蹤清單", null, null, null, false, false, 0, false, null, null, null, composer, 384, 0, 8186);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * Returns Unit.a once Content finishes, on both the skip path and the drawing path.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
