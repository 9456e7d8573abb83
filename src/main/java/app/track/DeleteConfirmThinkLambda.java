/*
 * Renders the text_cancel-style label that reads track_list_delete_confirm_think inside a text
 * button row. invoke casts its three arguments and calls content, which resolves the string
 * resource and draws it with TextKt.b.
 */
package app.track;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function3;
import cb0.Intrinsics;
import cb0.Lambda;
import com.dorviria.mobile.shoppingv2.android.R;
import ui.layout.intrinsic.RowScope;
import l2.StringResources_androidKt;
import oa0.Unit;
import app.sync2.TextKt;

/* compiled from: AddOrModifyTrackListScreen.kt */
public final class DeleteConfirmThinkLambda extends Lambda implements Function3 {
    public static final DeleteConfirmThinkLambda INSTANCE = new DeleteConfirmThinkLambda();

    public DeleteConfirmThinkLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.h($this$TextButton, "$this$TextButton");
        // Only when changed & 81 equals 16 and composer.i() is true does composer.J() run in place
        // of the body. For example, changed 16 yields 16 and may skip, while changed 4 yields 0
        // and draws.
        if ((changed & 81) != 16 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(409861389, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$AddOrModifyTrackListScreenKt.lambda-5.<anonymous> (AddOrModifyTrackListScreen.kt:179)");
            }
            // Every style argument is left at null, 0 or 0L, with 131070 as the final value, so
            // the text takes the defaults that TextKt.b supplies.
            TextKt.b(StringResources_androidKt.stringResource(R.string.track_list_delete_confirm_think, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
