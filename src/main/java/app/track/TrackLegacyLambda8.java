/*
 * Holds the RowScope body wrapped as lambda8 by TrackLegacyLambdas. It matches the text_ok bodies
 * except that the text comes from R.string.text_cancel.
 */
package app.track;

import androidx.compose.foundation.layout.RowScope;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* "Cancel" button label of TrackLegacy.kt. */
public final class TrackLegacyLambda8 extends Lambda implements Function3 {
    public static final TrackLegacyLambda8 INSTANCE = new TrackLegacyLambda8();

    public TrackLegacyLambda8() {
        super(3);
    }

    /**
     * With i = 80 the mask with 81 gives 80, not 16, so the label is drawn. With i = 16 the mask
     * gives 16, and if composer.i() returns true only composer.J() is called and nothing is
     * emitted.
     */
    public final void Content(RowScope $this$TextButton, b1.k_2 composer, int i) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if ((i & 81) != 16 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(824863549, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-8.<anonymous> (TrackLegacy.kt:574)");
            }
            e2_2.b(l2.g_2.a(R.string.text_cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
