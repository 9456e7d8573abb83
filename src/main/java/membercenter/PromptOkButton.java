/*
 * Singleton lambda over a RowScope, a Composer and an int. It resolves R.string.text_ok through
 * l2.g_2.a and passes it to e2_2.b. MemberCenterComposables stores it as promptOkButton under key
 * 1743408259, the same number given to ComposerKt.V below.
 */
package membercenter;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import b1.Composer;
import b1.ComposerKt;

import ui.layout.intrinsic.RowScope;

import oa0.Unit;

import app.sync2.e2_2;

public final class PromptOkButton extends Lambda implements Function3 {
    public static final PromptOkButton instance = new PromptOkButton();

    public PromptOkButton() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.h(rowScope, "$this$TextButton");
        // The body is skipped only if changed & 81 is 16 and composer.i() returns true. For
        // example, changed 48 masks to 16, while changed 65 masks to 65 and runs.
        if ((changed & 81) != 16 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1743408259, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.ComposableSingletons$MemberCenterScreenKt.lambda-7.<anonymous> (MemberCenterScreen.kt:401)");
            }

            e2_2.b(l2.g_2.a(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }

        } else {
            composer.J();
        }
    }

    @Override
    public Object x0(Object scope, Object composer, Object changed) {
        this.invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
