/*
 * Draws an entry's colour icon inside a box that reacts to clicks. SkuInfoIcon reads the entry,
 * its drawable and its selection flag from a Triple, then draws either SkuDrawable alone or
 * MakeupColorIcon, which stacks a background image, the drawable and an effect image. Each method
 * opens a restart group, emits its content, closes the group and then registers a lambda that
 * reruns it with its captured arguments. None of the three checks whether the composer may skip,
 * so their bodies run on each call.
 */
package app.makeup.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import b1.g1_2;

import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupEffectEntry;
import com.renvivel.perfectlib.SkuInfo;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ViewUtils;

public abstract class SkuInfoKt {
    /**
     * The modifier goes to the box and to both overlay images. The drawable is only forwarded to
     * SkuDrawable.
     */
    public static final void MakeupColorIcon(final Modifier modifier, final Drawable drawable, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Composer $composer2 = composer.startRestartGroup(766236640);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(766236640, $changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.MakeupColorIcon (SkuInfo.kt:63)");
        }
        Alignment contentAlignment = Alignment.Companion.e();
        // Keeps only the modifier's change bits (mask 14) and adds 48. These derived flags feed
        // rememberBoxMeasurePolicy and the modifier materializer below.
        int boxChanged = $changed & 14 | 48;
        $composer2.startReplaceableGroup(733328855);
        int shiftedChanged = boxChanged >> 3;
        // The measure policy is remembered per alignment, so recompositions reuse it while
        // contentAlignment stays the same.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer2, shiftedChanged & 112 | shiftedChanged & 14);
        $composer2.startReplaceableGroup(-1323940314);
        // The position hash and the current composition locals are written into the layout node
        // below, so the node reflects where it sits in the composition and which locals apply.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 factory = companion.getConstructor();
        Function3 skippableUpdate = LayoutKt.materializerOf(modifier);
        int materializerChanged = (boxChanged << 3 & 112) << 9 & 7168 | 6;
        // A composer whose applier is not an Applier is rejected through invalidApplier before any
        // node is created or reused.
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // The first composition creates the layout node from factory, and later ones reuse the
        // node already at this position. Either way the updates below then target that node.
        if ($composer2.getInserting()) {
            $composer2.createNode(factory);
        } else {
            $composer2.useNode();
        }
        Composer updater = Updater.a($composer2);
        Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The hash is written into the node only when the node is new or the stored hash differs,
        // which avoids a write on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // The modifier is applied after the node exists and before any child is emitted, so the
        // children are laid out under it.
        skippableUpdate.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, materializerChanged >> 3 & 112);
        $composer2.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Layers: sku background, the colour drawable, then the effect overlay
        Painter backgroundPainter = DrawablePainterKt.rememberDrawablePainter(ViewUtils.getDrawable((Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), R.drawable.makeup_sku_background), $composer2, 8);
        ContentScale.Companion contentScales = ContentScale.Companion;
        ContentScale backgroundScale = contentScales.a();
        // Background and effect both take the caller's modifier and so follow the size passed in.
        // SkuDrawable builds its own modifier from Modifier.Companion and does not receive it.
        ImageKt.Image(backgroundPainter, null, p1.f_2.a(modifier, q0.g_2.f()), null, backgroundScale, 0.0f, null, $composer2, 24632, 104);
        // Because it is emitted between the two images, the effect image is drawn over the
        // drawable and the background beneath it.
        SkuDrawable(drawable, $composer2, 8);
        Painter effectPainter = DrawablePainterKt.rememberDrawablePainter(ViewUtils.getDrawable((Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), R.drawable.makeup_sku_effect), $composer2, 8);
        ContentScale effectScale = contentScales.a();
        ImageKt.Image(effectPainter, null, p1.f_2.a(modifier, q0.g_2.f()), null, effectScale, 0.0f, null, $composer2, 24632, 104);
        // Groups close in reverse of their opening: the content group, then the node, then
        // -1323940314 and 733328855. The composer needs each end to pair with its start.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartMakeupColorIcon extends Lambda implements Function2 {
                public RestartMakeupColorIcon() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The rerun uses the modifier and drawable captured from this call.
                    SkuInfoKt.MakeupColorIcon(modifier, drawable, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartMakeupColorIcon());
        }
    }

    /**
     * The drawable must not be null. It is remembered as a painter, so passing a different
     * Drawable instance yields a new painter, while the same instance keeps the old one.
     */
    public static final void SkuDrawable(final Drawable drawable, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Composer $composer = composer.startRestartGroup(-1321696567);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1321696567, $changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.SkuDrawable (SkuInfo.kt:89)");
        }
        Painter rememberDrawablePainter = DrawablePainterKt.rememberDrawablePainter(drawable, $composer, 8);
        ContentScale contentScale = ContentScale.Companion.a();
        // The modifier starts from Modifier.Companion instead of a caller's modifier, so every
        // call site gets the same sizing and inset.
        ImageKt.Image(rememberDrawablePainter, null,
                p1.f_2.a(PaddingKt.i(Modifier.Companion, Dp.g(2)), q0.g_2.f()),
                null, contentScale, 0.0f, null, $composer, 24632, 104);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartSkuDrawable extends Lambda implements Function2 {
                public RestartSkuDrawable() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    SkuInfoKt.SkuDrawable(drawable, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartSkuDrawable());
        }
    }

    /**
     * skuInfo's first element supplies the SkuInfo, the second holds the Drawable and the third
     * the selection flag. The second and third are read through getValue and cast, so a value of
     * another type throws ClassCastException, and a null flag fails when unboxed.
     */
    public static final void SkuInfoIcon(final Triple<MakeupEffectEntry, ?, ?> skuInfo, final Function0<Unit> applyEffect, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(skuInfo, "skuInfo");
        Intrinsics.checkNotNullParameter(applyEffect, "applyEffect");
        Composer $composer2 = composer.startRestartGroup(1043210700);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1043210700, $changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.SkuInfoIcon (SkuInfo.kt:24)");
        }
        SkuInfo info = ((MakeupEffectEntry) skuInfo.getFirst()).getSkuInfo();
        boolean isSelected = (Boolean) ((g1_2) skuInfo.getThird()).getValue();
        Drawable drawable = (Drawable) ((g1_2) skuInfo.getSecond()).getValue();
        Alignment contentAlignment = Alignment.Companion.e();
        Modifier.Companion companion = Modifier.Companion;
        // The same value 50 is passed to both sizing calls on the base modifier.
        float iconSize = 50;
        Modifier size = SizeKt.s(SizeKt.i(companion, Dp.g(iconSize)), Dp.g(iconSize));
        $composer2.startReplaceableGroup(-492369756);
        // The first composition finds Empty and stores a new MutableInteractionSource. Later
        // compositions get the same instance back, so interaction state survives recomposition.
        Object interactionSource = $composer2.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (interactionSource == composerCompanion.getEmpty()) {
            interactionSource = InteractionSourceKt.MutableInteractionSource();
            $composer2.updateRememberedValue(interactionSource);
        }
        $composer2.endReplaceableGroup();
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
        $composer2.startReplaceableGroup(1157296644);
        // The click lambda is rebuilt only when the composer reports applyEffect as changed or
        // nothing is stored yet. Otherwise the stored lambda is reused, so ClickableKt.c receives
        // the same instance across recompositions.
        boolean invalid = $composer2.changed(applyEffect);
        Object onClick = $composer2.rememberedValue();
        if (invalid || onClick == composerCompanion.getEmpty()) {
            final class ApplyEffectClick extends Lambda implements Function0 {
                public ApplyEffectClick() {
                    super(0);
                }

                public final void onClick() {
                    // This calls the applyEffect captured when the lambda was built. A newer
                    // applyEffect takes effect only through the rebuild above.
                    applyEffect.invoke();
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            onClick = new ApplyEffectClick();
            $composer2.updateRememberedValue(onClick);
        }
        $composer2.endReplaceableGroup();
        // The size modifier, the remembered interaction source and onClick go to ClickableKt.c,
        // and the result becomes the box's modifier below.
        Modifier modifier = ClickableKt.c(size, mutableInteractionSource, null, false, null, null, (Function0) onClick,
                28, null);
        $composer2.startReplaceableGroup(733328855);
        // Here the caller's flags are not involved, because the alignment and modifier are both
        // built inside this method.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer2, 6);
        $composer2.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 factory = companion2.getConstructor();
        Function3 skippableUpdate = LayoutKt.materializerOf(modifier);
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(factory);
        } else {
            $composer2.useNode();
        }
        Composer updater = Updater.a($composer2);
        Updater.c(updater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.c(updater, localMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // As in MakeupColorIcon, the hash is written only for a new node or a changed hash.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // An entry whose SkuInfo equals SkuInfo.NULL gets only the bare drawable, with no
        // background, effect or selected-circle image.
        if (Intrinsics.areEqual(info, SkuInfo.NULL)) {
            // Each branch opens its own group key, so switching branches replaces the content
            // instead of matching it against the slots of the previous branch.
            $composer2.startReplaceableGroup(-1274980648);
            SkuDrawable(drawable, $composer2, 8);
            $composer2.endReplaceableGroup();
        } else if (isSelected) {
            $composer2.startReplaceableGroup(-1274980571);
            ImageKt.Image(DrawablePainterKt.rememberDrawablePainter(ViewUtils.getDrawable((Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), R.drawable.makeup_sku_selected_circle), $composer2, 8), null,
                    SizeKt.p(companion, Dp.g(38)), null, null, 0.0f, null, $composer2, 440, 120);
            MakeupColorIcon(SizeKt.p(companion, Dp.g(30)), drawable, $composer2, 70);
            $composer2.endReplaceableGroup();
        } else {
            $composer2.startReplaceableGroup(-1274980101);
            MakeupColorIcon(SizeKt.p(companion, Dp.g(34)), drawable, $composer2, 70);
            $composer2.endReplaceableGroup();
        }
        // This closes the content group, the node and the two outer groups in reverse of their
        // opening order, after whichever branch ran.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartSkuInfoIcon extends Lambda implements Function2 {
                public RestartSkuInfoIcon() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The rerun receives the same Triple and applyEffect captured here, so it
                    // reads the second and third values again and picks its branch from their
                    // values at that time.
                    SkuInfoKt.SkuInfoIcon(skuInfo, applyEffect, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartSkuInfoIcon());
        }
    }
}
