/*
 * Renders an EditTwinButtonBar with none of its inputs supplied. invoke casts the composer and the
 * change flags and calls content.
 */
package app.track;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;

/* compiled from: EditButtonBar.kt */
public final class EditButtonBarLambda1 extends Lambda implements Function2 {
    public static final EditButtonBarLambda1 INSTANCE = new EditButtonBarLambda1();

    public EditButtonBarLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The body is skipped for composer.J() only when changed & 11 equals 2 and composer.i() is
        // true. For example, changed 2 may skip, while changed 8 gives 8 and draws.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-274916557, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$EditButtonBarKt.lambda-1.<anonymous> (EditButtonBar.kt:33)");
            }
            // Every leading argument is null or 0, with 15 as the last value, so nothing from a
            // caller reaches the bar.
            EditButtonBarKt.EditTwinButtonBar(null, 0, null, null, composer, 0, 15);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
