/*
 * Composes MainNavHost for the scaffold body and applies the padding value `it` from BodyContent
 * as its modifier. It folds a change flag for `it` into a local copy of changed and skips when
 * that copy and the composer allow it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;

import ui.layout.intrinsic.n0_2;

import navigation.MainNavHostKt;

import kotlin.Unit;

public final class PageContent extends Lambda implements Function3 {
    public final h5.q_2 $navController;
    /**
     * Receives ScaffoldContent's navMode, so it holds 1 or 2.
     */
    public final int $pageIndex;
    public final BottomSheetStateHolder $sheetStateHolder;

    public PageContent(int pageIndex, h5.q_2 navController, BottomSheetStateHolder bottomSheetStateHolder) {
        super(3);
        this.$pageIndex = pageIndex;
        this.$navController = navController;
        this.$sheetStateHolder = bottomSheetStateHolder;
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        content((n0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(n0_2 it, Composer composer, int changed) {
        int changedFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // dirty starts as changed and gains 2 or 4 when the caller left bits 1 to 3 empty.
        // Example: changed 16 with composer.changed(it) false gives dirty 18.
        int dirty = changed;
        if ((changed & 14) == 0) {
            if (composer.changed(it)) {
                changedFlag = 4;
            } else {
                changedFlag = 2;
            }
            dirty |= changedFlag;
        }
        // For example, dirty 18 with composer.getSkipping() returning true takes the J branch; dirty 20
        // recomposes.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart receives the original changed, not dirty.
                ComposerKt.traceEventStart(-1426633505, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:113)");
            }
            // The padding from `it` becomes MainNavHost's modifier, together with the
            // navController and sheet holder captured at construction.
            MainNavHostKt.MainNavHost(this.$pageIndex, this.$navController, this.$sheetStateHolder, PaddingKt.padding(Modifier.Companion, it), composer, 576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
