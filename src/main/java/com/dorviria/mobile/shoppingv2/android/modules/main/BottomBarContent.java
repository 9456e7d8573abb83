/*
 * Composes the scaffold's bottom bar from the current entry state that it shares with TitleContent
 * and BodyContent. The compact bar receives only the state object that rememberBottomBarState
 * derives from that entry.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import ui.layout.intrinsic.j1_2;

import navigation.BottomBarStateKt;

import kotlin.Unit;

public final class BottomBarContent extends Lambda implements Function2 {
    public final State $currentEntryState;

    public BottomBarContent(State d3_2Var) {
        super(2);
        this.$currentEntryState = d3_2Var;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Mask 11 keeps bits 0, 1 and 3. With changed 2 and a skipping composer the previous bar
        // is kept; changed 3 or 10 recomposes it.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2137095956, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:132)");
            }
            // Besides the derived state and the j1_2.b modifier, every other bar parameter is left
            // null here.
            MomoBottomBarKt.materialMomoBottomBarCompact(BottomBarStateKt.rememberBottomBarState(this.$currentEntryState, composer, 6).getState(), j1_2.b(Modifier.Companion), null, null, null, null, null, null, null, composer, 0, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
