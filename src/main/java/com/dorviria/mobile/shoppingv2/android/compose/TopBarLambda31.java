/*
 * An icon body for ic_topbar_history labelled "shop_history", the only label with an underscore
 * among the icon files. Otherwise it matches the other icon bodies and is returned by
 * getTopBarLambda31.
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

public final class TopBarLambda31 extends Lambda implements Function2 {
    public static final TopBarLambda31 INSTANCE = new TopBarLambda31();

    public TopBarLambda31() {
        super(2);
    }

    /**
     * Content takes the composer and the flags i, and the icon call happens only on the
     * non-skipped path.
     */
    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(31519840, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-31.<anonymous> (CymeTor.kt:689)");
        }
        // Among the plain icon files, only the drawable id, the label and the key differ.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_history, composer, 0), "shop_history", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
