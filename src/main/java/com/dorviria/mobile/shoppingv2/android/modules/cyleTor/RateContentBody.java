package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import cyletor.CyleTorActivityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateContentBody extends Lambda implements Function2 {
    public final CyleTorActivity $activity;

    public RateContentBody(CyleTorActivity cyleTorActivity) {
        super(2);
        this.$activity = cyleTorActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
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
        Modifier modifier = WindowInsetsPadding_androidKt.b(WindowInsetsPadding_androidKt.c(SizeKt.f(Modifier.Companion, 0.0f, 1, null)));
        final CyleTorActivity cyleTorActivity = this.$activity;
        // Every composer.z call in this method is balanced by a composer.P call further down, five
        // of each. Keep them paired when editing.
        composer.startReplaceableGroup(733328855);
        // With false, the box does not pass its minimum constraints on to the rate screen.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.o(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> nodeConstructor = nodeCompanion.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.b(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.startReusableNode();
        // nodeConstructor is only used on this branch; otherwise composer.endNode() runs instead.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.endNode();
        }
        Composer updaterComposer = Updater.a(composer);
        Updater.c(updaterComposer, boxMeasurePolicy, nodeCompanion.e());
        Updater.c(updaterComposer, currentCompositionLocalMap, nodeCompanion.g());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.b();
        // The hash is stored and applied only when it differs from the stored value or under the
        // f() condition, so an unchanged hash writes nothing.
        if (updaterComposer.f() || !Intrinsics.areEqual(updaterComposer.A(), Integer.valueOf(compositeKeyHash))) {
            updaterComposer.s(Integer.valueOf(compositeKeyHash));
            updaterComposer.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Both callbacks are remembered and recreated only when the activity changes
        composer.startReplaceableGroup(1157296644);
        boolean finishChanged = composer.changed(cyleTorActivity);
        Object finishCallback = composer.rememberedValue();
        // An empty slot means nothing is stored yet, so the first composition always creates the
        // callback.
        if (finishChanged || finishCallback == Composer.Companion.getEmpty()) {
            finishCallback = new RateFinishCallback(cyleTorActivity);
            composer.updateRememberedValue(finishCallback);
        }
        composer.endReplaceableGroup();
        // The cast relies on the slot holding the RateFinishCallback stored just above.
        Function0 onFinish = (Function0) finishCallback;
        composer.startReplaceableGroup(1157296644);
        boolean closeChanged = composer.changed(cyleTorActivity);
        Object closeCallback = composer.rememberedValue();
        if (closeChanged || closeCallback == Composer.Companion.getEmpty()) {
            closeCallback = new RateCloseCallback(cyleTorActivity);
            composer.updateRememberedValue(closeCallback);
        }
        composer.endReplaceableGroup();
        // Mask 1 leaves the first parameter at its default. The finish callback ends the activity,
        // and the close callback goes to ActionResults.navigateToLogin.
        CyleTorActivityScreenKt.cyleTorScreen$default(null, onFinish, (Function0) closeCallback, composer, 0, 1);
        composer.endReplaceableGroup();
        composer.useNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
