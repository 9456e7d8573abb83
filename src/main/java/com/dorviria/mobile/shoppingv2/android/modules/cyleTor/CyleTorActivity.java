/*
 * Starts an edge-to-edge Compose screen. onCreate turns off decor fitting, then installs a content
 * lambda that wraps RateContentBody in MomoTheme with the Surface2 color source. RateContentBody
 * pads for the system bars and shows CyleTorActivityScreen with callbacks bound to this activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;

import cyletor.CyleTorBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.theme2.MomoThemeKt;
import app.ui.theme2.ColorSource;

public final class CyleTorActivity extends CyleTorBaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no members beyond its constructors; the marker overload only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With fitting off, the window lets content extend under the system bars, so
        // RateContentBody adds status and navigation bar padding to keep its box clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // No parent composition is given. Key 1246034385 is the same one passed
        // to traceEventStart below.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1246034385, true, new Function2() {

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int $changed) {
                // Skips only when $changed masked with 11 leaves exactly 2 and the composer
                // reports skipping; for example $changed 2 or 6 qualifies, 3 does not.
                if ((($changed & 11) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1246034385, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity.onCreate.<anonymous> (CyleTorActivity.kt:22)");
                }
                // RateContentBody gets this activity so its callbacks can act on it.
                MomoThemeKt.MomoTheme(ColorSource.Surface2.INSTANCE, false, (Function2) ComposableLambdaKt.composableLambda(composer, 49479369, true, new RateContentBody(CyleTorActivity.this)), composer, 390, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
    }
}
