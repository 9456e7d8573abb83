/*
 * Third copy of the text_ok body, wrapped by TrackLegacyLambdas as lambda5 under the same key,
 * -1844350346, that Content passes to b1.m_2.V.
 */
package app.track;

import androidx.compose.foundation.layout.RowScope;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* "OK" button label of TrackLegacy.kt. */
public final class TrackLegacyLambda5 extends Lambda implements Function3 {
    public static final TrackLegacyLambda5 INSTANCE = new TrackLegacyLambda5();

    public TrackLegacyLambda5() {
        super(3);
    }

    /**
     * b1.m_2.V and b1.m_2.U run only when b1.m_2.K() is true, and they bracket the e2_2.b call.
     * Both exits of the drawing branch return right after, so composer.J() runs only on the
     * skipped path, such as i = 16 with composer.i() true.
     */
    public final void Content(RowScope $this$TextButton, b1.k_2 composer, int i) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if ((i & 81) != 16 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(-1844350346, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-5.<anonymous> (TrackLegacy.kt:529)");
            }
            e2_2.b(l2.g_2.a(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (b1.m_2.K()) {
                b1.m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        Content((RowScope) arg1, (b1.k_2) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }
}
