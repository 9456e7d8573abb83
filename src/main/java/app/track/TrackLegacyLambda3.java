/*
 * Holds a RowScope body that TrackLegacyLambdas wraps as lambda3. It resolves R.string.text_ok
 * through l2.g_2.a and hands the text to e2_2.b, with nulls, zeros, false and the flag 131070 for
 * every other argument.
 */
package app.track;

import androidx.compose.foundation.layout.RowScope;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* "OK" button label of TrackLegacy.kt. */
public final class TrackLegacyLambda3 extends Lambda implements Function3 {
    public static final TrackLegacyLambda3 INSTANCE = new TrackLegacyLambda3();

    public TrackLegacyLambda3() {
        super(3);
    }

    /**
     * The skip test masks i with 81 and compares the result to 16. With i = 16 it gives 16 and
     * skips when composer.i() is true. With i = 17 it gives 17 and with i = 0 it gives 0, so both
     * draw.
     */
    public final void Content(RowScope $this$TextButton, b1.k_2 composer, int i) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if ((i & 81) != 16 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(-734778889, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-3.<anonymous> (TrackLegacy.kt:472)");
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
