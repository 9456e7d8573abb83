/*
 * An icon body built from ic_topbar_menu with the label "Menu", tinted from AppTheme and returned
 * by getTopBarLambda27. "Menu" is the only label among these icon files that starts with a capital
 * letter.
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

public final class TopBarLambda27 extends Lambda implements Function2 {
    public static final TopBarLambda27 INSTANCE = new TopBarLambda27();

    public TopBarLambda27() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-879503709, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-27.<anonymous> (CymeTor.kt:353)");
        }
        // The arguments in order are the l2.e_2.d result, the label, null, the tint, the composer,
        // then 56 and 4. Every icon file passes the same trailing values.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_menu, composer, 0), "Menu", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
