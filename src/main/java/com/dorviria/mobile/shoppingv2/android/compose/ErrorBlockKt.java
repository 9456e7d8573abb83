/*
 * Emits, through the Compose Composer, an outer node that takes the caller's modifier and holds an
 * inner column with an image, a title text and a subtitle text; offsetY goes into the column's
 * modifier. ErrorBlock first merges the caller's changed flags and defaults mask into one dirty
 * value, a 3-bit slot per parameter, and from it decides whether the body may be skipped. The
 * outer node and the column are each built with the same steps: obtain a MeasurePolicy, open
 * groups with z(), call D with a factory when f() is true or r() otherwise, then write the policy,
 * composition locals and key hash through Updater. After the body, a restart lambda is registered
 * with the scope that k() returns.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.layout.intrinsic.z0_2;

import theme.AppTheme;

import app.sync2.e2_2;

public abstract class ErrorBlockKt {
    /** Shows an icon with a title and a subtitle, centered in the available space. */
    public static final void ErrorBlock(androidx.compose.ui.e_2 modifier, int iconResId, String title, String subTitle, float offsetY, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // dirty starts as the caller's flags; each block below fills a parameter's slot only when
        // the caller left that slot at 0.
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        // Every later call goes through the Composer returned by h; the same key, -2006763476, is
        // passed to traceEventStart below.
        androidx.compose.runtime.Composer restartComposer = composer.h(-2006763476);
        // Bit 1 of defaults means modifier was omitted; the value is kept so the body can
        // substitute e_2.a_7.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 currentModifier;
        // An omitted modifier sets slot value 6; otherwise, when the caller's slot (mask 14) is 0,
        // Q(modifier) picks 4 or 2. Example: changed 0 and Q true give dirty 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Defaults bits 2, 4 and 8 cover iconResId, title and subTitle and set their slots to 6
        // (48, 384, 3072); only modifier and offsetY get substitute values in the body.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(iconResId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.Q(title) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.Q(subTitle) ? 2048 : 1024;
        }
        // offsetY's slot is bits 13–15 (mask 57344); b(offsetY) chooses 16384 or 8192 when the
        // caller left it empty.
        int offsetDefault = defaults & 16;
        if (offsetDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.b(offsetY) ? 16384 : 8192;
        }
        // Skipping needs bit 0 clear, every slot reading 2 or 6 (both leave 2 under the per-slot
        // mask 10) and i() true. Example: dirty 9362, which is 2 in each of the five slots,
        // passes; any slot at 4 runs the body.
        if ((46811 & dirty) == 9362 && restartComposer.i()) {
            restartComposer.J();
        } else {
            // Defaults are resolved only on this path, so after J() currentModifier and offsetY
            // still hold the caller's raw values.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_7;
            }
            // An omitted offsetY becomes Dp 0.
            if (offsetDefault != 0) {
                offsetY = androidx.compose.ui.unit.Dp.constructor(0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2006763476, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.ErrorBlock (ErrorBlock.kt:38)");
            }
            // Outer box filling the available space
            androidx.compose.ui.e_2 fillModifier = androidx.compose.foundation.layout.f_2.f(currentModifier, 0.0f, 1, null);
            restartComposer.z(733328855);
            n1.b_2.a_2 alignment = n1.b_2.a;
            // alignment.o() and false go to k0.f_2.h for the outer node's policy; alignment is
            // reused below for the column.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = k0.f_2.h(alignment.o(), false, restartComposer, 0);
            restartComposer.z(-1323940314);
            // The key hash and the CompositionLocalMap from p() are read before the node step so
            // they can be written into it through Updater.
            int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = restartComposer.p();
            androidx.compose.ui.node.ComposeUiNode.a_2 nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillModifier);
            // invalidApplier is called when j() is not a b1.e_2; the column block repeats the same
            // check.
            if (!(restartComposer.j() instanceof b1.e_2)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.G();
            // The factory runs only on the f() path, through D(boxFactory); otherwise r() is
            // called.
            if (restartComposer.f()) {
                restartComposer.D(boxFactory);
            } else {
                restartComposer.r();
            }
            androidx.compose.runtime.Composer boxUpdater = Updater.constructor(restartComposer);
            Updater.set(boxUpdater, boxMeasurePolicy, nodeCompanion.e());
            Updater.set(boxUpdater, boxLocalMap, nodeCompanion.g());
            kotlin.jvm.functions.Function2 boxSetHash = nodeCompanion.b();
            // s() and e() write the hash when f() is true or A() holds a different value; an equal
            // stored hash skips both.
            if (boxUpdater.f() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.s(boxKeyHash);
                boxUpdater.e(boxKeyHash, boxSetHash);
            }
            // The materializer built from fillModifier is invoked with a SkippableUpdater over the
            // same composer and changed 0.
            boxContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.g_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            n1.b_2.b_3 horizontalAlignment = alignment.g();
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
            // Column aligned to the center of the box
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.e_2.k(boxScope.c(modifierCompanion, alignment.e()), androidx.compose.ui.unit.Dp.constructor(48), 0.0f, 2, null), 0.0f, offsetY, 1, null);
            restartComposer.z(-483455358);
            // The 48 passed as changed gives the second argument, horizontalAlignment, slot value
            // 6 (48 = 6 << 3).
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = k0.k_2.a(k0.c_2.a.h(), horizontalAlignment, restartComposer, 48);
            restartComposer.z(-1323940314);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = restartComposer.p();
            kotlin.jvm.functions.Function0 columnFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
            if (!(restartComposer.j() instanceof b1.e_2)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.D(columnFactory);
            } else {
                restartComposer.r();
            }
            androidx.compose.runtime.Composer columnUpdater = Updater.constructor(restartComposer);
            Updater.set(columnUpdater, columnMeasurePolicy, nodeCompanion.e());
            Updater.set(columnUpdater, columnLocalMap, nodeCompanion.g());
            kotlin.jvm.functions.Function2 columnSetHash = nodeCompanion.b();
            if (columnUpdater.f() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.s(columnKeyHash);
                columnUpdater.e(columnKeyHash, columnSetHash);
            }
            columnContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            // (dirty >> 3) & 14 moves iconResId's slot (bits 4–6) into the first slot (bits 1–3)
            // for l2.e_2.d; 440 = 8 + 48 + 384 gives the second and third arguments slot value 6.
            androidx.compose.foundation.ImageKt.Image(l2.e_2.d(iconResId, restartComposer, (dirty >> 3) & 14), "mascotIcon", androidx.compose.foundation.layout.f_2.p(modifierCompanion, androidx.compose.ui.unit.Dp.constructor(140)), null, null, 0.0f, null, restartComposer, 440, 120);
            long titleSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
            AppTheme appTheme = AppTheme.INSTANCE;
            // (dirty >> 6) & 14 moves title's slot (bits 7–9) down to bits 1–3, and 3072 gives the
            // fourth argument, titleSize, slot value 6; the color comes from AppTheme.getColors
            // with flag 6.
            e2_2.b(title, null, appTheme.getColors(restartComposer, 6).getPrimaryText(), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, ((dirty >> 6) & 14) | 3072, 0, 131058);
            // Dp 5 is passed to z0_2.a between the title and subtitle calls.
            z0_2.a(androidx.compose.foundation.layout.f_2.i(modifierCompanion, androidx.compose.ui.unit.Dp.constructor(5)), restartComposer, 6);
            long subTitleSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
            // (dirty >> 9) & 14 moves subTitle's slot (bits 10–12) down to bits 1–3; unlike the
            // title call, this one also passes z2.i_2.g(z2.i_2.b.a()) and uses the secondary text
            // color.
            e2_2.b(subTitle, null, appTheme.getColors(restartComposer, 6).getSecondaryText(), subTitleSize, null, null, null, 0L, null, z2.i_2.g(z2.i_2.b.a()), 0L, 0, false, 0, 0, null, null, restartComposer, ((dirty >> 9) & 14) | 3072, 0, 130546);
            // Six P() calls match the six z() calls above, and two t() calls match the two G()
            // calls; keep them paired when adding or removing nodes.
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a restart that re-runs ErrorBlock with the same arguments, the same defaults
        // mask and RecomposeScopeImplKt.updateChangedFlags(changed | 1). Nothing is registered when k() returns null.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            // The captured values are the ones after any default substitution, but the restart
            // passes the same defaults mask, so the re-run substitutes modifier and offsetY again.
            final androidx.compose.ui.e_2 finalModifier = currentModifier;
            final float finalOffsetY = offsetY;
            updateScope.a(new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void content(androidx.compose.runtime.Composer recomposer, int recomposeChanged) {
                    ErrorBlockKt.ErrorBlock(finalModifier, iconResId, title, subTitle, finalOffsetY, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }
}
