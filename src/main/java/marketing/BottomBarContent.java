/*
 * Composable content, held as one stateless INSTANCE, that draws the compact bottom bar with an
 * empty navigation item. invoke unpacks the Composer and the changed mask before calling render.
 * MarketingComposableCache wraps this content using the same key that its trace call passes.
 */
package marketing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BottomBarContent extends Lambda implements Function2 {
    public static final BottomBarContent INSTANCE;

    static {
        INSTANCE = new BottomBarContent();
    }

    public BottomBarContent() {
        super(2);
    }

    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        this.render(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // When no parameter change is flagged and the composer allows skipping, the whole group is
        // skipped instead of being recomposed.
        if((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The tracing calls are paired: traceEventEnd runs only when tracing is active, matching
        // traceEventStart.
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1596849520, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.marketing.ComposableSingletons$MarketingSearchActivityKt.lambda-1.<anonymous> (MarketingSearchActivity.kt:56)");
        }
        MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
