/*
 * An icon body that hands t0_2.a the ic_topbar_search drawable from l2.e_2.d, the label "search"
 * and AppTheme's icon tint. It is reachable through getTopBarLambda30.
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

public final class TopBarLambda30 extends Lambda implements Function2 {
    public static final TopBarLambda30 INSTANCE = new TopBarLambda30();

    public TopBarLambda30() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(2026822562, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-30.<anonymous> (CymeTor.kt:648)");
        }
        // getColors is called with the composer and 6, the same pair every icon file uses,
        // including the layout-wrapped icon in TopBarLambda32.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_search, composer, 0), "search", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    /**
     * A Number other than Integer, such as a Long, is accepted here and narrowed by intValue.
     */
    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
