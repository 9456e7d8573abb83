/*
 * Composable body for the point history screen. It draws the compact bottom bar with an empty nav
 * item, unless the changed flags and the composer allow skipping, in which case the composer skips
 * the group. Trace start and end calls are made only while a trace is in progress, so they always
 * come in pairs.
 */
package app.point.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PointHistoryContentLambda extends Lambda implements Function2 {
    public static final PointHistoryContentLambda INSTANCE = new PointHistoryContentLambda();

    /**
     * Arity 2 matches `Function2`: the composer and the changed flags.
     */
    public PointHistoryContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the int argument. Returns Unit.INSTANCE because Function2 must return an object.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless (i & 11) equals 2 and composer.getSkipping() is true. Example: i = 6 gives 6 & 11 =
        // 2, so the J() path is possible.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Tracing is checked again after drawing; if it starts in between, `traceEventEnd`
            // runs without a matching start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1237301257, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.point.ComposableSingletons$PointHistoryActivityKt.lambda-1.<anonymous> (PointHistoryActivity.kt:52)");
            }
            MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipping keeps the previously drawn bar instead of calling it again.
        composer.skipToGroupEnd();
    }
}
