/*
 * An empty three-argument body whose first parameter is a v0_2 receiver. After passing the
 * receiver to Intrinsics.h and testing the flags, it only runs the guarded ComposerKt calls;
 * TopBarLambdas exposes it as a Function3 through getTopBarLambda23.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.layout.intrinsic.v0_2;
import kotlin.Unit;

public final class TopBarLambda23 extends Lambda implements Function3 {
    public static final TopBarLambda23 INSTANCE = new TopBarLambda23();

    public TopBarLambda23() {
        super(3);
    }

    public final void Content(v0_2 receiver, Composer composer, int i) {
        Intrinsics.h(receiver, "$this$null");
        // The mask is 81 and the target 16, unlike the 11 and 2 of the two-argument files. i = 16
        // or 18 gives 16, while i = 17 gives 17 and never skips.
        if ((i & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-728277061, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-23.<anonymous> (CymeTor.kt:263)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override // bb0.Function3
    public Object x0(Object obj, Object obj2, Object obj3) {
        Content((v0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
