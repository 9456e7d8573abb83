/*
 * Holds a two-argument body, wrapped as lambda6 by TrackLegacyLambdas, that resolves
 * R.string.network_error_message via l2.g_2.a and passes it to e2_2.b.
 */
package app.track;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* Network error message of TrackLegacy.kt. */
public final class TrackLegacyLambda6 extends Lambda implements Function2 {
    public static final TrackLegacyLambda6 INSTANCE = new TrackLegacyLambda6();

    public TrackLegacyLambda6() {
        super(2);
    }

    /**
     * There is no receiver scope here, so the mask is 11 against 2 instead of 81 against 16. With
     * i = 2 it skips when composer.i() is true, and i = 6 also gives 2. With i = 1 it gives 1 and
     * draws.
     */
    public final void Content(b1.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(-67186243, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-6.<anonymous> (TrackLegacy.kt:522)");
            }
            e2_2.b(l2.g_2.a(R.string.network_error_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (b1.m_2.K()) {
                b1.m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Content((b1.k_2) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}
