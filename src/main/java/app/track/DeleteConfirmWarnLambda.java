/*
 * Renders the track_list_delete_confirm_warn text through TextKt.b. Because it is a two-argument
 * lambda with no row scope, invoke only casts the composer and the change flags before calling
 * content.
 */
package app.track;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import com.dorviria.mobile.shoppingv2.android.R;
import l2.StringResources_androidKt;
import oa0.Unit;
import app.sync2.TextKt;

/* compiled from: AddOrModifyTrackListScreen.kt */
public final class DeleteConfirmWarnLambda extends Lambda implements Function2 {
    public static final DeleteConfirmWarnLambda INSTANCE = new DeleteConfirmWarnLambda();

    public DeleteConfirmWarnLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Without a scope parameter, the check masks with 11 and compares to 2. For example,
        // changed 2 gives 2 & 11 = 2, so composer.J() runs if composer.i() is true, while changed
        // 0 gives 0 and draws the text.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-1893392238, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$AddOrModifyTrackListScreenKt.lambda-6.<anonymous> (AddOrModifyTrackListScreen.kt:164)");
            }
            // The string is resolved again on each run of the body, so it follows the current
            // resources rather than a cached value.
            TextKt.b(StringResources_androidKt.stringResource(R.string.track_list_delete_confirm_warn, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
