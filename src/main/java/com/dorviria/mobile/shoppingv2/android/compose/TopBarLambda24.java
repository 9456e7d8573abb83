/*
 * A second empty three-argument body, identical to TopBarLambda23 apart from its key. It exists as
 * a distinct Function3 for getTopBarLambda24.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.layout.intrinsic.v0_2;
import kotlin.Unit;

public final class TopBarLambda24 extends Lambda implements Function3 {
    public static final TopBarLambda24 INSTANCE = new TopBarLambda24();

    public TopBarLambda24() {
        super(3);
    }

    public final void Content(v0_2 receiver, Composer composer, int i) {
        // Intrinsics.h receives the receiver with the "$this$null" label before the flag test, so
        // this step runs even on the skip path.
        Intrinsics.h(receiver, "$this$null");
        if ((i & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-184605958, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-24.<anonymous> (CymeTor.kt:317)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * x0 is the three-argument entry. It casts obj to v0_2 and obj2 to Composer, and unboxes obj3
     * before calling Content.
     */
    @Override // bb0.Function3
    public Object x0(Object obj, Object obj2, Object obj3) {
        Content((v0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
