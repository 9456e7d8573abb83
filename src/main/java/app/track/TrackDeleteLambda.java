/*
 * Renders the track_delete_list string through TextKt.b inside a text button row. invoke casts the
 * row scope, the composer and the change flags and hands them to content.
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
public final class TrackDeleteLambda extends Lambda implements Function3 {
    public static final TrackDeleteLambda INSTANCE = new TrackDeleteLambda();

    public TrackDeleteLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.h($this$TextButton, "$this$TextButton");
        // The body is skipped for composer.J() only when changed & 81 equals 16 and composer.i()
        // is true. For example, changed 17 gives 17 & 81 = 17, which is not 16, so the text is
        // drawn.
        if ((changed & 81) != 16 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-453908725, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$AddOrModifyTrackListScreenKt.lambda-4.<anonymous> (AddOrModifyTrackListScreen.kt:171)");
            }
            // Every style slot is left at null, 0 or 0L with 131070 last, so this label matches
            // the other plain screen labels in style.
            TextKt.b(StringResources_androidKt.stringResource(R.string.track_delete_list, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
