/*
 * An icon body using ic_topbar_share with the label "share". The drawable id and label are fixed,
 * and only the tint is read from AppTheme at run time; the wrapped form comes from
 * getTopBarLambda29.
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

public final class TopBarLambda29 extends Lambda implements Function2 {
    public static final TopBarLambda29 INSTANCE = new TopBarLambda29();

    public TopBarLambda29() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // When Content skips, for example for i = 2 with composer.i() true, neither l2.e_2.d nor
        // AppTheme.getColors is called.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(876990275, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-29.<anonymous> (CymeTor.kt:636)");
        }
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_share, composer, 0), "share", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
