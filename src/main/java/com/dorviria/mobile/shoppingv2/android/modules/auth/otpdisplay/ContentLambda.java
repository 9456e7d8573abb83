/*
 * Composable content for the OTP screen's top bar: it wraps InnerContentLambda in MomoTheme with
 * the Surface2 colour source and passes along the shared title state. The generic invoke unboxes
 * the Composer and the changed flags and forwards them to the typed invoke.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

public final class ContentLambda extends Lambda implements Function2 {

    public final MutableState $titleState;

    public ContentLambda(MutableState titleState) {
        super(2);
        this.$titleState = titleState;
    }

    public final void invoke(Composer composer, int changed) {
        // When the changed-flag check passes and the composer reports it is skipping, the whole
        // group is skipped, so the theme and its content are not rebuilt.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1413909275, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay.OtpDisplayActivity.onCreate.<anonymous> (OtpDisplayActivity.kt:38)");
        }
        // The inner lambda receives the same MutableState as this one, so a new title value stored
        // there reaches the top bar text.
        MomoThemeKt.MomoTheme(ColorSource.Surface2.INSTANCE, false, (Function2) ComposableLambdaKt.composableLambda(composer, -1972436515, true, new InnerContentLambda(this.$titleState)), composer, 390, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
