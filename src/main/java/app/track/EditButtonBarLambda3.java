/*
 * Renders an EditSingleButtonBar with none of its inputs supplied. invoke casts the composer and
 * the change flags and calls content.
 */
package app.track;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.Lambda;
import oa0.Unit;

/* compiled from: EditButtonBar.kt */
public final class EditButtonBarLambda3 extends Lambda implements Function2 {
    public static final EditButtonBarLambda3 INSTANCE = new EditButtonBarLambda3();

    public EditButtonBarLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The same skip rule as the other two-argument lambdas applies: the body is skipped only
        // when changed & 11 equals 2 and composer.i() is true. For example, changed 3 gives 3 and
        // draws.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-781336109, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$EditButtonBarKt.lambda-3.<anonymous> (EditButtonBar.kt:111)");
            }
            // Only null and 0 are passed, with 7 as the last value, so the bar gets nothing from a
            // caller.
            EditButtonBarKt.EditSingleButtonBar(null, 0, null, composer, 0, 7);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
