/*
 * Draws a TopBar from the GoodsDetailStyle singleton, with the title and all later parameters left
 * empty. The result is a reusable two-argument function stored in TopBarLambdas.topBarLambda10.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailStyle;

public final class TopBarLambda10 extends Lambda implements Function2 {
    public static final TopBarLambda10 INSTANCE = new TopBarLambda10();

    public TopBarLambda10() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(615779369, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-10.<anonymous> (CymeTor.kt:154)");
        }
        // The trailing 6, 0, 8190 are the same as in the other untitled singleton calls. 8190 is
        // binary 1111111111110, with every bit from 1 to 12 set.
        TopBarKt.TopBar(GoodsDetailStyle.INSTANCE, null, null, null, null, null, false, false, 0, false, null, null, null, composer, 6, 0, 8190);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * obj2 must be a Number. A null obj2 throws NullPointerException at intValue before Content
     * starts.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
