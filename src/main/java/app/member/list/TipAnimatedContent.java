/*
 * Draws the animated tip body: a box with 10 dp of padding holding a surface with a bubble shape,
 * palette color 41 and elevation 2 dp. The surface's content is the shared lambda from
 * BiometricTipDropDownSingletons. Its size callback is a TipSizeCallback built from the offset
 * state and density captured from BiometricTipDropDown, so each measurement writes the popup
 * offset back. The box node is assembled through the composer in the same open, set and close
 * order used in BiometricTipLambda1.
 */
package app.member.list;

import a3.Density;
import a3.Dp;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.MutableIntState;
import b1.SkippableUpdater;
import b1.Updater;

import bb0.Function0;
import bb0.Function1;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import e0.AnimatedVisibilityScope;

import f2.LayoutKt;
import f2.MeasurePolicy;
import f2.OnRemeasuredModifierKt;

import h2.ComposeUiNode;

import ui.layout.intrinsic.BoxKt;

import app.layout.Alignment;

import oa0.Unit;

import app.shape.BubbleShape;

import theme.Palette;

import app.sync2.SurfaceKt;

public final class TipAnimatedContent extends Lambda implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    /**
     * The same offset state that BiometricTipDropDown reads through getOffset to place the popup.
     */
    public final MutableIntState offset;
    /**
     * Density handed on to TipSizeCallback to scale the 12 dp term.
     */
    public final Density density;

    public TipAnimatedContent(MutableIntState offset, Density density) {
        super(3);
        this.offset = offset;
        this.density = density;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, Integer changed) {
        invoke(animatedVisibilityScope, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
        Intrinsics.h(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.K()) {
            ComposerKt.V(1972117204, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.BiometricTipDropDown.<anonymous>.<anonymous> (BiometricTipDropDown.kt:73)");
        }
        Modifier.Companion modifierCompanion = Modifier.a_7;
        // Mask 13 sets bits 0, 2 and 3, so only the second padding value, 10 dp, is explicit and
        // the other three take defaults.
        Modifier modifier = PaddingKt.m(modifierCompanion, 0.0f, Dp.g(10), 0.0f, 0.0f, 13, null);
        final MutableIntState offsetState = this.offset;
        final Density currentDensity = this.density;
        composer.z(733328855);
        MeasurePolicy measurePolicy = BoxKt.h(Alignment.a.o(), false, composer, 0);
        composer.z(-1323940314);
        int keyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.p();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.k0;
        Function0 nodeFactory = nodeCompanion.a();
        Function3 materializer = LayoutKt.b(modifier);
        if (!(composer.j() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.G();
        if (composer.f()) {
            composer.D(nodeFactory);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.e());
        Updater.c(updater, localMap, nodeCompanion.g());
        Function2 setKeyHash = nodeCompanion.b();
        if (updater.f() || !Intrinsics.c(updater.A(), Integer.valueOf(keyHash))) {
            updater.s(Integer.valueOf(keyHash));
            updater.e(Integer.valueOf(keyHash), setKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.z(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        long color = Palette.getPalette41();
        BubbleShape bubbleShape = new BubbleShape();
        float elevation = Dp.g(2);
        composer.z(511388516);
        // The size callback is kept in the slot and rebuilt only when Q reports a change for the
        // state or the density, or when the slot still holds the empty sentinel.
        boolean inputsChanged = composer.Q(offsetState) | composer.Q(currentDensity);
        Object sizeCallback = composer.A();
        if (inputsChanged || sizeCallback == Composer.a.a()) {
            sizeCallback = new TipSizeCallback(currentDensity, offsetState);
            composer.s(sizeCallback);
        }
        composer.P();
        // The remeasure modifier calls the cached TipSizeCallback with the surface's size, which
        // feeds the popup offset on the next pass.
        SurfaceKt.a(OnRemeasuredModifierKt.a(modifierCompanion, (Function1) sizeCallback), bubbleShape, color, 0L, null, elevation, BiometricTipDropDownSingletons.INSTANCE.getLambda1(), composer, 1769856, 24);
        // These close, in reverse order, the groups and node opened for the box, matching the z
        // and G calls above.
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
