/*
 * Renders the label of a cancel button inside a row scope. The text is the text_cancel string
 * resource, passed to e2_2.b together with a FontWeight taken from FontWeight.Companion.a().
 * invoke casts its three arguments and returns Unit.
 */
package push.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* compiled from: PushScaffold.kt */
public final class PushScaffoldCancelButtonLambda extends Lambda implements Function3 {
    public static final PushScaffoldCancelButtonLambda INSTANCE = new PushScaffoldCancelButtonLambda();

    public PushScaffoldCancelButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The mask i & 81 keeps bits 0, 4 and 6, and the label is drawn unless that equals 16
        // while composer.i() is true. So i = 0 draws, i = 16 defers to composer.i(), and i = 17
        // gives 17 and draws. The trace key equals cancelButtonLambda's key in
        // PushScaffoldSingletons.
        if (((i & 81) != 16) || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.traceEventStart(1487218892, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.ComposableSingletons$PushScaffoldKt.lambda-3.<anonymous> (PushScaffold.kt:206)");
            }
            e2_2.b(StringResources_androidKt.stringResource(R.string.text_cancel, composer, 0), null, 0L, 0L, null, FontWeight.Companion.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
