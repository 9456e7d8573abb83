/*
 * A Compose lambda body that draws a compact bottom bar holding only the empty navigation item,
 * with the remaining arguments passed as null. GalveRiaComposables wraps INSTANCE into a
 * composable lambda under the same key used for tracing here. invoke unboxes the composer and the
 * change flags, forwards them to content and returns Unit.
 */
package app.fivehours.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GalveRiaBottomBarContent extends Lambda implements Function2 {

    public static final GalveRiaBottomBarContent INSTANCE = new GalveRiaBottomBarContent();

    public GalveRiaBottomBarContent() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // If the change bits show nothing has changed and the composer is skipping, the group is
        // skipped and the previous output is kept.
        if ((changed & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a composition trace is running. The end call is
            // guarded the same way, so every start has a matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1123715643, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.fivehours.ComposableSingletons$GalveRiaActivityKt.lambda-1.<anonymous> (GalveRiaActivity.kt:416)");
            }

            MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null,
                    composer, 6, 510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o0, Object o1) {
        content((Composer) o0, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
