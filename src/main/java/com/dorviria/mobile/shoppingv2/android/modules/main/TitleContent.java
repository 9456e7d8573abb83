/*
 * Composes the top bar slot of the scaffold from the shared current entry state.
 * rememberTopBarState turns that state into top bar state, which is passed to CymeTorCompact.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import ui.layout.intrinsic.j1_2;

import navigation.TopBarStateKt;

import kotlin.Unit;

public final class TitleContent extends Lambda implements Function2 {
    public final State $currentEntryState;

    public TitleContent(State d3_2Var) {
        super(2);
        this.$currentEntryState = d3_2Var;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Example: changed 2 with a skipping composer keeps the previous bar; changed 0 or 10 runs
        // the body again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-118407853, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:124)");
            }
            // The entry state reaches the bar only through rememberTopBarState, so the bar follows
            // that derived state rather than the raw entry.
            CymeTorCompactKt.CymeTorCompact(TopBarStateKt.rememberTopBarState(this.$currentEntryState, composer, 6).getState(), j1_2.c(Modifier.Companion), null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, 0, null, null, false, true, null, false, null, null, composer, 8, 0, 24576, 520093692);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
