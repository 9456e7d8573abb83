/*
 * Renders one caller-supplied composable under the theme's body1 text style; the dialog body uses
 * it for the top slot after supplying a content color. It skips when its flags show no change.
 */
package app.makeup.dialog;

import functions.Function2;
import internal.Lambda;
import kotlin.Unit;
import material.TextKt;
import material.ThemeValues;
import runtime.Composer;
import runtime.ComposerKt;

public final class CustomInfoDialogTopSlot extends Lambda implements Function2 {

    public final Function2 content;

    public CustomInfoDialogTopSlot(Function2 function2) {
        super(2);
        this.content = function2;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1465237490, i, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CustomInfoDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomDialog.kt:124)");
        }
        // body1 becomes the current text style for everything content draws; content receives
        // flags of 0, so it does its own comparison.
        TextKt.provideTextStyle(ThemeValues.Current.typography(composer, ThemeValues.Index).getBody1(), this.content, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
