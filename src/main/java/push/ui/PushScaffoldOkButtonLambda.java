/*
 * Renders the label of an OK button inside a row scope by passing the text_ok string resource to
 * e2_2.b. Unlike the cancel label, it gives no FontWeight and leaves that slot null. invoke casts
 * its three arguments and returns Unit.
 */
package push.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* compiled from: PushScaffold.kt */
public final class PushScaffoldOkButtonLambda extends Lambda implements Function3 {
    public static final PushScaffoldOkButtonLambda INSTANCE = new PushScaffoldOkButtonLambda();

    public PushScaffoldOkButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // This is the same bit test as the cancel label. For example, i = 24 masks to 16, so
        // drawing then depends on composer.i(), while i = 0 masks to 0 and draws. The trace key
        // equals okButtonLambda's key in PushScaffoldSingletons.
        if (((i & 81) != 16) || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.traceEventStart(-1618955830, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.ComposableSingletons$PushScaffoldKt.lambda-2.<anonymous> (PushScaffold.kt:199)");
            }
            e2_2.b(StringResources_androidKt.stringResource(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
