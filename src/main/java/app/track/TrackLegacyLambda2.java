/*
 * Holds the three-argument body that TrackLegacyLambdas wraps as lambda2, run with an
 * AnimatedVisibilityScope receiver. Content checks the scope argument, then calls
 * MomoBottomBarKt.materialBottomBarCompact with BottomNavItem.TracingListNavItem.INSTANCE, the
 * value from j1_2.b, seven nulls and the flags 6 and 508.
 */
package app.track;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import ui.layout.intrinsic.j1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* Bottom bar of TrackLegacy.kt. */
public final class TrackLegacyLambda2 extends Lambda implements Function3 {
    public static final TrackLegacyLambda2 INSTANCE = new TrackLegacyLambda2();

    public TrackLegacyLambda2() {
        super(3);
    }

    /**
     * Unlike the other bodies in this package, this one has no mask test on i and no composer.J()
     * branch. Every call reaches materialBottomBarCompact, and i is only passed on to b1.m_2.V.
     */
    public final void Content(AnimatedVisibilityScope $this$AnimatedVisibility, b1.k_2 composer, int i) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (b1.m_2.K()) {
            b1.m_2.V(1982095180, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackLegacyKt.lambda-2.<anonymous> (TrackLegacy.kt:403)");
        }
        MomoBottomBarKt.materialBottomBarCompact(BottomNavItem.TracingListNavItem.INSTANCE, j1_2.b(androidx.compose.ui.e_2.a_7), null, null, null, null, null, null, null, composer, 6, 508);
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        Content((AnimatedVisibilityScope) arg1, (b1.k_2) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }
}
