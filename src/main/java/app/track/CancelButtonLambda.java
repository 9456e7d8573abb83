/*
 * Renders the cancel label for a button row. invoke casts the row scope, the composer and the
 * change flags and passes them to content, which draws the text_cancel string through TextKt.b.
 */
package app.track;

import a3.TextUnitKt;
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

/* compiled from: EditButtonBar.kt */
public final class CancelButtonLambda extends Lambda implements Function3 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    public CancelButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.h($this$Button, "$this$Button");
        // The body is skipped in favour of composer.J() only when changed masked with 81 equals 16
        // and composer.i() is true. For example, changed 16 gives 16 & 81 = 16 and may skip, while
        // changed 0 gives 0 and always draws.
        if ((changed & 81) != 16 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-659221601, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$EditButtonBarKt.lambda-2.<anonymous> (EditButtonBar.kt:69)");
            }
            // Unlike the screen's other labels, this call passes TextUnitKt.f(18) in the fourth
            // slot instead of 0L, uses 3072 as the first flags value and 131062 as the last.
            TextKt.b(StringResources_androidKt.stringResource(R.string.text_cancel, composer, 0), null, 0L, TextUnitKt.f(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
