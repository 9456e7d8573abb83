/*
 * Draws the credit card fee top bar by calling CymeTorCompact with the activity's current settings
 * and title, plus a new CreditCardFeeFinishAction so the bar can close the activity. Both values
 * are read from the activity's MutableState fields inside render, so changing either one redraws
 * the bar.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CreditCardFeeScreenContent extends Lambda implements Function2 {
    public final CreditCardFeeNavigationActivity $activity;

    public CreditCardFeeScreenContent(CreditCardFeeNavigationActivity creditCardFeeNavigationActivity) {
        super(2);
        this.$activity = creditCardFeeNavigationActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Skips the call when the change flags show no new input and the composer allows skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1368274181, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (CreditCardFeeNavigationActivity.kt:65)");
            }
            // Settings and title are read fresh on each run, and the other optional slots are
            // passed null, false or 0.
            CymeTorCompactKt.CymeTorCompact((TopBarSettings) $activity.uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, (String) $activity.title.getValue(), false, false, null, null, new CreditCardFeeFinishAction($activity), 0, null, null, false, false, null, false, null, null, composer, 8, 0, 0, 536330238);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
