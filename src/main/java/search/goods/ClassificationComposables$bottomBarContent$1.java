/*
 * Composable body for the classification screen's bottom bar. It calls MomoBottomBar with
 * BottomNavItem.Classification as the first argument and leaves every other optional argument
 * null. ClassificationComposables wraps the single INSTANCE under the same key this body uses for
 * tracing.
 */
package search.goods;

import kotlinfunctions.Function2;

import composeruntime.Composer;
import composeruntime.ComposerKt;

import kotlininternal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlinbase.Unit;

public final class ClassificationComposables$bottomBarContent$1 extends Lambda implements Function2 {
    public static final ClassificationComposables$bottomBarContent$1 INSTANCE = new ClassificationComposables$bottomBarContent$1();

    public ClassificationComposables$bottomBarContent$1() {
        super(2);
    }

    public final void invoke(Composer composer, int flags) {
        // When the flags test passes and the composer reports it is skipping, the whole group is
        // skipped and the bar is not recomposed.
        if ((flags & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-690611663, flags, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ComposableSingletons$ClassificationActivityV2Kt.lambda-1.<anonymous> (ClassificationActivityV2.kt:110)");
            }
            MomoBottomBarKt.MomoBottomBar(BottomNavItem.Classification.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
