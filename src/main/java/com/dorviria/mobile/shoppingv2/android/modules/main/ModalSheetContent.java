/*
 * Composes the sheet slot of the d1_2.c call in NavHostContent as a box. The box holds
 * ExperimentalSheet only when the shared BottomSheetStateHolder reports
 * ExperimentalFeature.Experimental. The box is built directly through composer node calls, so its
 * group starts and ends must stay paired.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;
import com.dorviria.mobile.shoppingv2.android.compose.ExperimentalFeature;
import com.dorviria.mobile.shoppingv2.android.compose.ExperimentalSheetKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import ui.layout.intrinsic.f_2;
import ui.layout.intrinsic.j1_2;
import ui.layout.intrinsic.l_2;

import app.layout.b_2;

public final class ModalSheetContent extends Lambda implements Function3 {
    public final BottomSheetStateHolder $sheetStateHolder;

    public ModalSheetContent(BottomSheetStateHolder bottomSheetStateHolder) {
        super(3);
        this.$sheetStateHolder = bottomSheetStateHolder;
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        content((l_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(l_2 $this$ModalBottomSheetLayout, Composer composer, int changed) {
        // A null receiver throws before any group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$ModalBottomSheetLayout, "$this$ModalBottomSheetLayout");
        // Mask 81 keeps bits 0, 4 and 6. The J branch needs exactly 16 there with composer.getSkipping()
        // returning true; for example, changed 17 fails this test and runs the body.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2047742891, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:100)");
            }
            Modifier modifier = j1_2.b(Modifier.Companion);
            BottomSheetStateHolder bottomSheetStateHolder = this.$sheetStateHolder;
            // Groups 733328855, -1323940314, 2058660585 and -1314087066 open in that order and
            // close in reverse. The reusable node opened after -1323940314 ends once -1314087066
            // and 2058660585 have closed.
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = f_2.h(b_2.a.o(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.a_2 companion = ComposeUiNode.k0;
            Function0 factory = companion.a();
            Function3 modifierMaterializerOf = LayoutKt.b(modifier);
            if (!(composer.getApplier() instanceof b1.e_2)) {
                ComposablesKt.c();
            }
            composer.startReusableNode();
            // Inserting is true on the first composition at this spot, so the node is created from
            // the factory. On later passes useNode reuses the existing node.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, companion.e());
            Updater.c(updater, localMap, companion.g());
            Function2 setCompositeKeyHash = companion.b();
            if (updater.f() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.x0(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // This group wraps the feature check, so adding or dropping ExperimentalSheet changes
            // only this group's contents when the feature value flips between recompositions.
            composer.startReplaceableGroup(-1314087066);
            // Any other feature value leaves the box empty: nothing is emitted between this
            // group's start and end.
            if (bottomSheetStateHolder.getFeature() == ExperimentalFeature.Experimental) {
                ExperimentalSheetKt.ExperimentalSheet(composer, 0);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the box, and ExperimentalSheet if it was shown, as last composed; the
            // feature is not rechecked on this path.
            composer.skipToGroupEnd();
        }
    }
}
