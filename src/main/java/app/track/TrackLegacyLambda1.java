/*
 * Holds one two-argument composable body that TrackLegacyLambdas wraps as lambda1. invoke unpacks
 * the arguments, and Content either emits the t0_2.b call or only calls composer.J().
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.AppPalette;

import app.sync2.t0_2;

/* Edit icon of TrackLegacy.kt. */
public final class TrackLegacyLambda1 extends Lambda implements Function2 {
    public static final TrackLegacyLambda1 INSTANCE = new TrackLegacyLambda1();

    public TrackLegacyLambda1() {
        super(2);
    }

    /**
     * With i = 2, i & 11 is 2, so when composer.i() also returns true nothing is drawn. With i = 0
     * or i = 3 the mask gives 0 or 3, and t0_2.b runs with "edit", AppPalette.getPalette13() and
     * the fixed flags 3120 and 4.
     */
    public final void Content(b1.k_2 composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(-1163319976, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-1.<anonymous> (TrackLegacy.kt:374)");
            }
            t0_2.b(w0.a_2.a(v0.a_2.a.a()), "edit", null, AppPalette.getPalette13(), composer, 3120, 4);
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
