/*
 * Holds a two-argument body, wrapped as lambda1 by TrackListChooserLambdas, that calls
 * TrackListChooserKt.TrackListChooser with four nulls, false, the composer, 0 and 31.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* Default track list chooser of TrackListChooser.kt. */
public final class TrackListChooserLambda1 extends Lambda implements Function2 {
    public static final TrackListChooserLambda1 INSTANCE = new TrackListChooserLambda1();

    public TrackListChooserLambda1() {
        super(2);
    }

    /**
     * The skip test comes first here. When i & 11 is 2 and composer.i() is true, composer.J() runs
     * and the method returns, for example with i = 2. Any other i, such as 0, falls through to the
     * call.
     */
    public final void Content(b1.k_2 composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (b1.m_2.K()) {
            b1.m_2.V(-121495165, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackListChooserKt.lambda-1.<anonymous> (TrackListChooser.kt:51)");
        }
        TrackListChooserKt.TrackListChooser(null, null, null, null, false, composer, 0, 31);
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Content((b1.k_2) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}
