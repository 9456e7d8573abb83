/*
 * An icon body that passes the ic_topbar_webview_home drawable and the label "home" to t0_2.a,
 * coloured with AppTheme's icon tint. TopBarLambdas returns it from getTopBarLambda28.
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

public final class TopBarLambda28 extends Lambda implements Function2 {
    public static final TopBarLambda28 INSTANCE = new TopBarLambda28();

    public TopBarLambda28() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            // This key, -996654822, is also the one TopBarLambdas passes to i1.c_2.c for
            // topBarLambda28.
            ComposerKt.V(-996654822, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-28.<anonymous> (CymeTor.kt:624)");
        }
        // The third argument to t0_2.a is null in every icon file here, and l2.e_2.d receives 0 as
        // its last argument each time.
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_webview_home, composer, 0), "home", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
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
