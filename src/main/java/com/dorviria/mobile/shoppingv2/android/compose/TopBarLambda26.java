/*
 * An icon body built from ic_topbar_back. The drawable is loaded via l2.e_2.d and handed to t0_2.a
 * with the label "back" and AppTheme's icon tint, forming the function that getTopBarLambda26
 * returns.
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

public final class TopBarLambda26 extends Lambda implements Function2 {
    public static final TopBarLambda26 INSTANCE = new TopBarLambda26();

    public TopBarLambda26() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-452233980, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-26.<anonymous> (CymeTor.kt:340)");
        }
        // The tint is looked up through AppTheme.INSTANCE.getColors on each non-skipped run and is
        // not kept in a field, so whatever getColors returns for this composer is used each time.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_back, composer, 0), "back", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
