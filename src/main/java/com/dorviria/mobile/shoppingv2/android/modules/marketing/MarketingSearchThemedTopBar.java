/*
 * Composable body that wraps the top bar in MomoTheme. MarketingSearchActivity.onCreate places it
 * inside a CompositionLocalProvider, so the color source it consumes from LocalThemeMode is the
 * one provided there, and it passes MarketingSearchTopBarContent to MomoTheme as content. invoke
 * unboxes the composer and the change flags and forwards them to renderScaffold.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MarketingSearchThemedTopBar extends Lambda implements Function2 {
    final MarketingSearchActivity this$0;

    public MarketingSearchThemedTopBar(MarketingSearchActivity marketingSearchActivity) {
        super(2);
        this.this$0 = marketingSearchActivity;
    }

    public final void renderScaffold(Composer composer, int changed) {
        // Draws unless the change flags report nothing changed and the composer is skipping, in
        // which case it jumps to the group end; drawing is wrapped in trace events only while
        // tracing is on.
        if (((changed & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(143858343, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity.onCreate.<anonymous>.<anonymous> (MarketingSearchActivity.kt:61)");
            }
            // The color source is read from LocalThemeMode rather than fixed here, so the value
            // provided by the activity reaches MomoTheme.
            MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, -966465633, true, new MarketingSearchTopBarContent(this.this$0)), composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderScaffold((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
