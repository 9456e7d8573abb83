/*
 * Draws the compact top bar from the activity's Compose state. Reading sortState and keywordState
 * during composition subscribes this body to them, so a write from the activity's style observer
 * redraws the bar with the new style and title. The back icon is bound to a
 * MarketingSearchTopBarBackAction for the same activity, and invoke unboxes its arguments into
 * renderContent.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class MarketingSearchTopBarContent extends Lambda implements Function2 {
    final MarketingSearchActivity this$0;

    public MarketingSearchTopBarContent(MarketingSearchActivity marketingSearchActivity) {
        super(2);
        this.this$0 = marketingSearchActivity;
    }

    public final void renderContent(Composer composer, int changed) {
        // Draws unless nothing changed and the composer is skipping, in which case it jumps to the
        // group end.
        if (((changed & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-966465633, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MarketingSearchActivity.kt:62)");
            }
            // Only the style, the back action and the title come from the activity; every other
            // argument is passed empty or false.
            CymeTorCompactKt.CymeTorCompact((TopBarSettings) this.this$0.sortState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, new MarketingSearchTopBarBackAction(this.this$0), (String) this.this$0.keywordState.getValue(), false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 8, 0, 0, 536846334);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
