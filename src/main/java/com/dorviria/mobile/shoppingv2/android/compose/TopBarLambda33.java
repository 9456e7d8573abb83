/*
 * An icon body using ic_topbar_close with the label "close", the same drawable TopBarLambda25 uses
 * with "cancel". TopBarLambdas returns it from getTopBarLambda33, the last field it declares.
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

public final class TopBarLambda33 extends Lambda implements Function2 {
    public static final TopBarLambda33 INSTANCE = new TopBarLambda33();

    public TopBarLambda33() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1963782882, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-33.<anonymous> (CymeTor.kt:715)");
        }
        // The tint comes from the same AppTheme lookup as in the other icon files, so this call
        // and TopBarLambda25's differ only in their label.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_close, composer, 0), "close", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
