/*
 * Draws one top-bar icon. It loads ic_topbar_close through l2.e_2.d, takes the icon tint from
 * AppTheme's colors, and passes both with the label "cancel" to t0_2.a; TopBarLambdas exposes it
 * via getTopBarLambda25.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.sync2.t0_2;
import app.ui.theme2.AppTheme;
import com.dorviria.mobile.shoppingv2.android.R;

public final class TopBarLambda25 extends Lambda implements Function2 {
    public static final TopBarLambda25 INSTANCE = new TopBarLambda25();

    public TopBarLambda25() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1244215781, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-25.<anonymous> (CymeTor.kt:327)");
        }
        // TopBarLambda33 uses the same drawable with the label "close". Only the label string and
        // the key differ between the two.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_close, composer, 0), "cancel", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
