/*
 * Builds the themed content of CyleTorActivity: a full-size Box, padded for the status and
 * navigation bars, holding CyleTorActivityScreen. Inside the Box it remembers a RateFinishCallback
 * and a RateCloseCallback for the activity. Recompositions therefore reuse the same two callback
 * objects until a different activity is passed, and both go to the screen.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import cyletor.CyleTorActivityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RateContentBody extends Lambda implements Function2 {
    /**
     * Activity that both remembered callbacks act on; set once in the constructor.
     */
    public final CyleTorActivity $activity;

    public RateContentBody(CyleTorActivity cyleTorActivity) {
        super(2);
        this.$activity = cyleTorActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // The same check as in the activity's lambda: ($changed & 11) must equal 2 before
        // composer.getSkipping() is consulted.
        if ((($changed & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(49479369, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity.onCreate.<anonymous>.<anonymous> (CyleTorActivity.kt:23)");
        }
        // Full-size box, padded for the window insets, hosting the rate screen
        Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)));
        // Copied to a final local so the anonymous Box content can capture it.
        final CyleTorActivity cyleTorActivity = this.$activity;
        // Aligns children to the top start and leaves min constraints unpropagated; the content
        // lambda reads neither its BoxScope nor its changed flags, so it never skips on its own.
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), false, new Function3<BoxScope, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(BoxScope boxScope, Composer composer, Integer changed) {
                // Both callbacks are remembered and recreated only when the activity changes
                composer.startReplaceableGroup(1157296644);
                // changed() stores the activity in the slot table and reports whether it differs
                // from the value stored last time; on first composition the remembered slot is
                // Empty, so a callback is built then in any case.
                boolean finishChanged = composer.changed(cyleTorActivity);
                Object finishCallback = composer.rememberedValue();
                if (finishChanged || finishCallback == Composer.Companion.getEmpty()) {
                    finishCallback = new RateFinishCallback(cyleTorActivity);
                    composer.updateRememberedValue(finishCallback);
                }
                composer.endReplaceableGroup();
                Function0 onFinish = (Function0) finishCallback;
                // Second remember group with the same key; remembered values are read by position,
                // so both groups must keep this order and run every time, or a callback would be
                // read from the wrong slot.
                composer.startReplaceableGroup(1157296644);
                boolean closeChanged = composer.changed(cyleTorActivity);
                Object closeCallback = composer.rememberedValue();
                if (closeChanged || closeCallback == Composer.Companion.getEmpty()) {
                    closeCallback = new RateCloseCallback(cyleTorActivity);
                    composer.updateRememberedValue(closeCallback);
                }
                composer.endReplaceableGroup();
                CyleTorActivityScreenKt.CyleTorActivityScreen(null, onFinish, (Function0) closeCallback, composer, 0, 1);
                return Unit.INSTANCE;
            }
        }, composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
