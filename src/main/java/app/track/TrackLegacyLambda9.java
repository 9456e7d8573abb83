/*
 * Holds the two-argument body exposed as TrackLegacyLambdas.getLambda9(). It looks up
 * R.string.member_track_list through l2.g_2.a with the composer and 0, then draws it with e2_2.b.
 */
package app.track;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.sync2.e2_2;

/* Track list title of TrackLegacy.kt. */
public final class TrackLegacyLambda9 extends Lambda implements Function2 {
    public static final TrackLegacyLambda9 INSTANCE = new TrackLegacyLambda9();

    public TrackLegacyLambda9() {
        super(2);
    }

    /**
     * Either branch ends in a return. The drawing path returns after the optional b1.m_2.U(), and
     * the other path only calls composer.J(). For example, i = 2 with composer.i() true takes the
     * composer.J() path.
     */
    public final void Content(b1.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(-1339197759, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-9.<anonymous> (TrackLegacy.kt:551)");
            }
            e2_2.b(l2.g_2.a(R.string.member_track_list, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
