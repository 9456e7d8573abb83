/*
 * Composable that draws the top bar itself. It reads a string resource id from the shared
 * MutableState, resolves it to text and passes that text to CymeTorCompact along with
 * OtpDisplayActivity.DefaultConfigHolder's settings. ContentLambda calls it inside MomoTheme.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InnerContentLambda extends Lambda implements Function2 {

    public final MutableState $titleState;

    public InnerContentLambda(MutableState titleState) {
        super(2);
        this.$titleState = titleState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1972436515, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay.OtpDisplayActivity.onCreate.<anonymous>.<anonymous> (OtpDisplayActivity.kt:39)");
        }
        // Reading the state value here links this content to the state, so storing a different
        // resource id recomposes it; the value must be an Integer resource id, or the cast fails.
        int titleRes = ((Number) this.$titleState.getValue()).intValue();
        // Only the config object and the resolved title are supplied; every other parameter is
        // passed as null, false or 0.
        CymeTorCompactKt.CymeTorCompact(OtpDisplayActivity.DefaultConfigHolder.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, StringResources_androidKt.stringResource(titleRes, composer, 0), false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536854526);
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
