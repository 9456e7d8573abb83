/*
 * Renders the network_error_message string through TextKt.b as a two-argument composable. invoke
 * casts the composer and the change flags and hands them to content.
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
public final class NetworkErrorMessageLambda extends Lambda implements Function2 {
    public static final NetworkErrorMessageLambda INSTANCE = new NetworkErrorMessageLambda();

    public NetworkErrorMessageLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // composer.J() replaces the body only when changed & 11 equals 2 and composer.i() is true.
        // For example, changed 2 may skip, while changed 1 gives 1 and draws the message.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1441607849, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$AddOrModifyTrackListScreenKt.lambda-3.<anonymous> (AddOrModifyTrackListScreen.kt:144)");
            }
            // All style slots stay at null, 0 or 0L, with 131070 last, so the message uses the
            // defaults that TextKt.b supplies.
            TextKt.b(StringResources_androidKt.stringResource(R.string.network_error_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
