/*
 * Composes the name field's clear icon as AnimatedVisibility content. It emits a box node whose
 * modifier comes from ClickableKt.c, built from a remembered interaction source, the Indication
 * from RippleKt.e and a remembered ClearNameAction. Inside the box it places the
 * ic_topbar_search_clear painter, tinted with Palette.getPalette16(). The ClearNameAction is what
 * sends "" to onNameChange.
 */
package app.coupon.transfer;

import app.layout.Alignment;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import animation.AnimatedVisibilityScope;

import app.ui.theme2.Palette;

import com.dorviria.mobile.shoppingv2.android.R;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import indication.Indication;

import interaction.InteractionSourceKt;
import interaction.MutableInteractionSource;

import internal.Intrinsics;
import internal.Lambda;

import kotlin.Unit;

import layout.BoxKt;
import layout.BoxScope;

import material.IconKt;

import measure.LayoutKt;
import measure.MeasurePolicy;

import node.ComposeUiNode;

import painter.Painter;

import resources.PainterResources_androidKt;

import ripple.RippleKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;
import runtime.Updater;

import unit.Dp;

public final class NameClearIconContent extends Lambda implements Function3 {
    public final int $bits;
    public final Function1 $onNameChange;

    @Override
    public Object invoke(Object animatedVisibilityScope, Object gVar, Object num) {
        invoke((AnimatedVisibilityScope) animatedVisibilityScope, (Composer) gVar, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $bits receives the card's change flags when the card constructs this content.
     */
    public NameClearIconContent(Function1 function1, int i) {
        super(3);
        this.$onNameChange = function1;
        this.$bits = i;
    }

    public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-42597138, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponTextFieldCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransferCouponTextFieldCard.kt:96)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The interaction source is remembered: it is created only while the slot still holds the
        // empty marker, so later compositions at this position get the same
        // MutableInteractionSource.
        composer.startReplaceableGroup(-492369756);
        Object obj = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        if (obj == companion2.getEmpty()) {
            obj = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(obj);
        }
        composer.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) obj;
        Indication ripple = RippleKt.e(false, Dp.g(15), 0L, composer, 54, 4);
        Function1 onNameChange = this.$onNameChange;
        // The click action is rebuilt on first composition or when composer.changed reports a
        // different onNameChange. Otherwise the remembered ClearNameAction is reused, so
        // ClickableKt.c keeps receiving the same callback instance.
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(onNameChange);
        Object onClick = composer.rememberedValue();
        if (changed || onClick == companion2.getEmpty()) {
            onClick = new ClearNameAction(onNameChange);
            composer.updateRememberedValue(onClick);
        }
        composer.endReplaceableGroup();
        // clickableModifier joins the interaction source, the Indication and the click action, and
        // is materialized onto the box node below.
        Modifier clickableModifier = ClickableKt.c(companion, interactionSource, ripple, false, null, null, (Function0) onClick, 28, null);
        composer.startReplaceableGroup(733328855);
        Alignment.Companion companion3 = Alignment.Companion;
        // The box measures with top-start alignment and propagateMinConstraints false. The icon is
        // centered separately through boxScope.align.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(companion3.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
        Function0 constructor = companion4.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(clickableModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // On first composition createNode builds the box from the ComposeUiNode constructor. Later
        // compositions call useNode to reuse the node already at this position.
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.a(composer);
        Updater.c(nodeComposer, measurePolicy, companion4.getSetMeasurePolicy());
        Updater.c(nodeComposer, currentCompositionLocalMap, companion4.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion4.getSetCompositeKeyHash();
        // The composite key hash is stored and applied only when inserting or when it differs from
        // the remembered value.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // The painter and tint are read on every composition. The literal "clear_name" goes to
        // IconKt.a with them.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_topbar_search_clear, composer, 0);
        long tint = Palette.getPalette16();
        IconKt.a(painter, "clear_name", boxScope.align(SizeKt.p(companion, Dp.g(20)), companion3.getCenter()), tint, composer, 3128, 0);
        composer.endReplaceableGroup();
        composer.endNode();
        // Together with the end above, closes the two groups opened around the box, in reverse
        // order of opening.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
