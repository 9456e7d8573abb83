/*
 * Wraps PushScaffoldKt.PreviewBottomBar as a two-argument function taking a Composer and an int;
 * invoke unboxes the int and returns Unit.
 */
package push.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: PushScaffold.kt */
public final class PushScaffoldBodyLambda extends Lambda implements Function2 {
    public static final PushScaffoldBodyLambda INSTANCE = new PushScaffoldBodyLambda();

    public PushScaffoldBodyLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // The mask i & 11 keeps bits 0, 1 and 3, and the bar is drawn unless that equals 2 while
        // composer.i() is true. For example, i = 0 gives 0 and draws, while i = 2 gives 2 and
        // defers to composer.i(). The trace key matches bodyLambda's key in
        // PushScaffoldSingletons.
        if (((i & 11) != 2) || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.traceEventStart(-1409331620, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.ComposableSingletons$PushScaffoldKt.lambda-1.<anonymous> (PushScaffold.kt:73)");
            }
            PushScaffoldKt.PreviewBottomBar(composer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
