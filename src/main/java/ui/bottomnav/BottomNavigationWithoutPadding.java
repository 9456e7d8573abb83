/*
 * Renders one bottom navigation item whose icon and optional label move between a centered spot
 * and a raised spot as selection changes. BottomNavigationItem fills in defaults, wraps the
 * caller's modifier with the selection, click and interaction arguments, and passes its colors and
 * selected flag to BottomNavigationTransition. That method turns selected into a target of 1 or 0,
 * reads the animated value from f0.c_2.d, provides a color blended between the two colors, and
 * calls back with the value. The callback runs ItemBaselineLayout, whose measure policy finds the
 * children tagged "icon" and "label" and hands them to measureIconOnly or measureIconAndLabel for
 * placement.
 */
package ui.bottomnav;

import a3.b_2;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import f0.b0_2;
import f0.f1_2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ui.layout.intrinsic.f_2;
import ui.layout.intrinsic.v0_2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.sync2.e2_2;
import app.sync2.w_2;
import app.sync2.x_2;
import app.sync2.y0_2;
import app.sync2.y_2;

/**
 * Holds only static members; AnimationSpec and ItemSpacing are shared by every item, so changing
 * either one changes all items at once.
 */
public abstract class BottomNavigationWithoutPadding {

    /**
     * Passed as the spec to f0.c_2.d in BottomNavigationTransition; being static final, this one
     * instance serves the selection animation of every item.
     */
    public static final f1_2 AnimationSpec = new f1_2(
            300,
            0,
            b0_2.b(),
            2,
            null
    );

    /**
     * Twelve density-independent pixels; measureIconAndLabel turns it into an int through scope.g0
     * and uses it once between the label's alignment line and the bottom, and twice between the
     * icon and the bottom.
     */
    public static final float ItemSpacing = Dp.constructor(12);

    /**
     * Emits a layout with an "icon" child and, only when label is non-null, a "label" child, then
     * measures them with the policy below; progress is the value that decides where they sit and
     * is also given to the label's modifier.
     */
    public static final void ItemBaselineLayout(final Function2 icon, final Function2 label, final float progress, Composer composer, final int changed) {
        int dirty = changed;
        composer = composer.h(-591886998);
        // Each parameter owns a three-bit slot in changed: icon at 0xE, label at 0x70, progress at
        // 0x380. A slot the caller left at zero is filled here from a composer check, 4 on a true
        // result and 2 on a false one, scaled by 8 and 64 for the later slots.
        if ((changed & 0xE) == 0x0) {
            dirty = ((composer.C(icon)) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= (composer.C(label) ? 32 : 16);
        }
        if ((changed & 0x380) == 0x0) {
            dirty |= (composer.b(progress) ? 256 : 128);
        }
        // The test passes when bit 0 is clear and each slot holds the smaller value set above,
        // since 0x92 is 0x2 | 0x10 | 0x80; only when composer.i() is also true does the branch
        // take composer.J() in place of building the layout.
        if ((dirty & 0x2DB) == 0x92 && composer.i()) {
            composer.J();
        }
        else {
            if (ComposerKt.K()) {
                ComposerKt.V(-591886998, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationItemBaselineLayout (BottomNavigationWithoutPadding.kt:150)");
            }
            // Measures the child tagged "icon" and, when a label is given, the child tagged "label".
            final MeasurePolicy measurePolicy = new MeasurePolicy() {
                @Override
                public final MeasureResult b(final MeasureScope $this$Layout, final List measurables, final long constraints) {
                    Intrinsics.checkNotNullParameter($this$Layout, "$this$Layout");
                    Intrinsics.checkNotNullParameter(measurables, "measurables");
                    final Iterable iterable = (Iterable) measurables;
                    // Returns on the first child tagged "icon"; when the list holds none, the loop
                    // ends and the throw after it runs, so measuring fails instead of producing an
                    // empty layout.
                    for (final f2.b0_2 measurable : (Iterable<f2.b0_2>) iterable) {
                        if (Intrinsics.c(androidx.compose.ui.layout.a_2.a(measurable), "icon")) {
                            final Placeable iconPlaceable = measurable.S(constraints);
                            Placeable labelPlaceable;
                            // Searched only when a label lambda exists, the same condition under
                            // which the content below emits the "label" child; if the two
                            // conditions ever differ, this search throws NoSuchElementException.
                            if (label != null) {
                                final Iterator iterator = iterable.iterator();
                                f2.b0_2 labelMeasurable;
                                do {
                                    if (!iterator.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    labelMeasurable = (f2.b0_2) iterator.next();
                                } while (!Intrinsics.c(androidx.compose.ui.layout.a_2.a(labelMeasurable), "label"));
                                // The label is measured with a copy of constraints made by b_2.e,
                                // while the icon above got constraints as passed.
                                labelPlaceable = labelMeasurable.S(b_2.e(constraints, 0, 0, 0, 0, 11, null));
                            }
                            else {
                                labelPlaceable = null;
                            }
                            final MeasureResult result;
                            // With label null, labelPlaceable stays null and the icon-only path
                            // runs; otherwise labelPlaceable was set above, which checkNotNull
                            // asserts before it is used.
                            if (label == null) {
                                result = BottomNavigationWithoutPadding.access$measureIconOnly($this$Layout, iconPlaceable, constraints);
                            }
                            else {
                                Intrinsics.checkNotNull(labelPlaceable);
                                result = BottomNavigationWithoutPadding.access$measureIconAndLabel($this$Layout, labelPlaceable, iconPlaceable, constraints, progress);
                            }
                            return result;
                        }
                    }
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            };
            // From here to the end of the else branch, the composer.z(...) calls and the
            // composer.P() calls pair up one for one, as do composer.G() and composer.t(),
            // counting the label block as a whole; an added child must keep that pairing.
            composer.z(-1323940314);
            final e_2.a_2 modifier = e_2.a_7;
            final int layoutHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            final CompositionLocalMap layoutLocals = composer.p();
            final androidx.compose.ui.node.ComposeUiNode.a_2 node = androidx.compose.ui.node.ComposeUiNode.Companion;
            final Function0 layoutFactory = node.a();
            final Function3 layoutContent = LayoutKt.materializerOf(modifier);
            // Nodes are built only when the object from composer.j() is a b1.e_2; anything else
            // ends in ComposablesKt.invalidApplier().
            if (!(composer.j() instanceof b1.e_2)) {
                ComposablesKt.invalidApplier();
            }
            composer.G();
            if (composer.f()) {
                composer.D(layoutFactory);
            }
            else {
                composer.r();
            }
            final Composer layoutUpdater = Updater.constructor(composer);
            // The measure policy and the current composition locals are handed to the node through
            // Updater.set with the node.e() and node.g() setters.
            Updater.set(layoutUpdater, measurePolicy, node.e());
            Updater.set(layoutUpdater, layoutLocals, node.g());
            final Function2 layoutSetHash = node.b();
            // The composite key hash is written only when layoutUpdater.f() is true or the value
            // from layoutUpdater.A() differs from layoutHash, so an unchanged hash skips the s and
            // e calls.
            if (layoutUpdater.f() || !Intrinsics.c(layoutUpdater.A(), layoutHash)) {
                layoutUpdater.s(layoutHash);
                layoutUpdater.e(layoutHash, layoutSetHash);
            }
            layoutContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.z(2058660585);
            // The "icon" tag set here is the one the measure policy matches through
            // androidx.compose.ui.layout.a_2.a; renaming it on one side alone makes measuring
            // throw.
            final e_2 iconModifier = androidx.compose.ui.layout.a_2.b(modifier, "icon");
            composer.z(733328855);
            final n1.b_2.a_2 alignment = n1.b_2.a;
            final MeasurePolicy iconPolicy = f_2.h(alignment.o(), false, composer, 0);
            composer.z(-1323940314);
            final int iconHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            final CompositionLocalMap iconLocals = composer.p();
            final Function0 iconFactory = node.a();
            final Function3 iconContent = LayoutKt.materializerOf(iconModifier);
            if (!(composer.j() instanceof b1.e_2)) {
                ComposablesKt.invalidApplier();
            }
            composer.G();
            if (composer.f()) {
                composer.D(iconFactory);
            }
            else {
                composer.r();
            }
            final Composer iconUpdater = Updater.constructor(composer);
            Updater.set(iconUpdater, iconPolicy, node.e());
            Updater.set(iconUpdater, iconLocals, node.g());
            final Function2 iconSetHash = node.b();
            if (iconUpdater.f() || !Intrinsics.c(iconUpdater.A(), iconHash)) {
                iconUpdater.s(iconHash);
                iconUpdater.e(iconHash, iconSetHash);
            }
            iconContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.z(2058660585);
            // The icon lambda receives only its own slot, dirty & 0xE, because icon already sits
            // in the first slot position.
            icon.invoke(composer, dirty & 0xE);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // This group wraps the label block and is closed by the composer.P() after it whether
            // or not the label is emitted, so both paths keep the pairing.
            composer.z(-347553678);
            if (label != null) {
                // The "label" tag pairs with the lookup in the measure policy; progress is also
                // handed to p1.a_2.a on this modifier.
                final e_2 labelModifier = p1.a_2.a(androidx.compose.ui.layout.a_2.b(modifier, "label"), progress);
                composer.z(733328855);
                final MeasurePolicy labelPolicy = f_2.h(alignment.o(), false, composer, 0);
                composer.z(-1323940314);
                final int labelHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap labelLocals = composer.p();
                final Function0 labelFactory = node.a();
                final Function3 labelContent = LayoutKt.materializerOf(labelModifier);
                if (!(composer.j() instanceof b1.e_2)) {
                    ComposablesKt.invalidApplier();
                }
                composer.G();
                if (composer.f()) {
                    composer.D(labelFactory);
                }
                else {
                    composer.r();
                }
                final Composer labelUpdater = Updater.constructor(composer);
                Updater.set(labelUpdater, labelPolicy, node.e());
                Updater.set(labelUpdater, labelLocals, node.g());
                final Function2 labelSetHash = node.b();
                if (labelUpdater.f() || !Intrinsics.c(labelUpdater.A(), labelHash)) {
                    labelUpdater.s(labelHash);
                    labelUpdater.e(labelHash, labelSetHash);
                }
                labelContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
                composer.z(2058660585);
                // dirty >> 3 & 0xE moves the label slot from 0x70 down to 0xE, the first slot
                // position of the label lambda's own flags.
                label.invoke(composer, dirty >> 3 & 0xE);
                composer.P();
                composer.t();
                composer.P();
                composer.P();
            }
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Whether the body ran or was passed over, a restart lambda is registered when
        // composer.k() returns a scope; it calls the method again with the same icon, label and
        // progress.
        final ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            final class ItemBaselineLayoutRestart extends Lambda implements Function2 {
                public ItemBaselineLayoutRestart() {
                    super(2);
                }

                public final void invoke(final Composer restartComposer, final int ignored) {
                    // changed | 0x1 sets bit 0 in the flags handed to
                    // RecomposeScopeImplKt.updateChangedFlags; the skip test above requires bit 0
                    // to be clear.
                    BottomNavigationWithoutPadding.access$ItemBaselineLayout(icon, label, progress, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                }

                @Override
                public Object invoke(final Object o, final Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new ItemBaselineLayoutRestart());
        }
    }

    /**
     * Emits one item: resolves defaults for the optional arguments, then builds a box whose
     * modifier carries the selection and click arguments and whose content follows the selection
     * animation. defaults holds one bit per argument, from 0x8 for modifier up to 0x200 for
     * unselectedContentColor; a set bit means the passed value is ignored and a default replaces
     * it.
     */
    public static final void BottomNavigationItem(final v0_2 rowScope, final boolean selected, final Function0 onClick, final Function2 icon, e_2 modifier, boolean enabled, Function2 label, boolean alwaysShowLabel, j0.m_2 interactionSource, long selectedContentColor, long unselectedContentColor, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        // rowScope, onClick and icon must be non-null, or Intrinsics throws; the other reference
        // arguments may arrive null when their default bit is set.
        Intrinsics.checkNotNullParameter(rowScope, "$this$BottomNavigationItemWithoutPadding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(icon, "icon");
        composer = composer.h(43476450);
        // Slots in dirty run three bits apart, from 0xE for rowScope up to 0x70000000 for
        // selectedContentColor, and unselectedContentColor spills into dirty1 at 0xE. When a
        // defaults bit is set, the slot gets both of its low bits, for example 0x6 for rowScope or
        // 0x30 for selected, instead of a composer check.
        if ((defaults & 0x80000000) != 0x0) {
            dirty = changed | 0x6;
        }
        else if ((changed & 0xE) == 0x0) {
            dirty = ((composer.Q(rowScope)) ? 4 : 2) | changed;
        }
        if ((defaults & 0x1) != 0x0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x70) == 0x0) {
            dirty |= (composer.a(selected) ? 32 : 16);
        }
        if ((defaults & 0x2) != 0x0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x380) == 0x0) {
            dirty |= (composer.C(onClick) ? 256 : 128);
        }
        if ((defaults & 0x4) != 0x0) {
            dirty |= 0xC00;
        }
        else if ((changed & 0x1C00) == 0x0) {
            dirty |= (composer.C(icon) ? 2048 : 1024);
        }
        final int modifierDefault = defaults & 0x8;
        if (modifierDefault != 0x0) {
            dirty |= 0x6000;
        }
        else if ((changed & 0xE000) == 0x0) {
            dirty |= (composer.Q(modifier) ? 16384 : 8192);
        }
        final int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0x0) {
            dirty |= 0x30000;
        }
        else if ((changed & 0x70000) == 0x0) {
            dirty |= (composer.a(enabled) ? 131072 : 65536);
        }
        final int labelDefault = defaults & 0x20;
        if (labelDefault != 0x0) {
            dirty |= 0x180000;
        }
        else if ((changed & 0x380000) == 0x0) {
            dirty |= (composer.C(label) ? 1048576 : 524288);
        }
        final int alwaysShowLabelDefault = defaults & 0x40;
        if (alwaysShowLabelDefault != 0x0) {
            dirty |= 0xC00000;
        }
        else if ((changed & 0x1C00000) == 0x0) {
            dirty |= (composer.a(alwaysShowLabel) ? 8388608 : 4194304);
        }
        final int interactionSourceDefault = defaults & 0x80;
        if (interactionSourceDefault != 0x0) {
            dirty |= 0x6000000;
        }
        else if ((changed & 0xE000000) == 0x0) {
            dirty |= (composer.Q(interactionSource) ? 67108864 : 33554432);
        }
        // selectedContentColor is checked against the composer only when its default bit 0x100 is
        // clear; with it set the slot gets 268435456 (0x10000000), which is cleared again once the
        // default is computed.
        if ((changed & 0x70000000) == 0x0) {
            dirty |= (((defaults & 0x100) == 0x0 && composer.d(selectedContentColor)) ? 536870912 : 268435456);
        }
        int dirty1;
        if ((changed1 & 0xE) == 0x0) {
            dirty1 = (changed1 | (((defaults & 0x200) == 0x0 && composer.d(unselectedContentColor)) ? 4 : 2));
        }
        else {
            dirty1 = changed1;
        }
        // Skipping needs each slot of dirty at its smaller value, 0x12492492 being 0x2 repeated at
        // each three-bit step, plus the unselected color slot at 0x2 in dirty1 and a true
        // composer.i().
        if ((dirty & 0x5B6DB6DB) == 0x12492492 && (dirty1 & 0xB) == 0x2 && composer.i()) {
            composer.J();
        }
        else {
            composer.E();
            // Defaults are filled when bit 0 of changed is clear or composer.L() is true.
            // ItemRestart calls back with changed | 0x1 and with the values already resolved here,
            // so the else branch can keep what it receives.
            if ((changed & 0x1) == 0x0 || composer.L()) {
                if (modifierDefault != 0x0) {
                    modifier = e_2.a_7;
                }
                if (enabledDefault != 0x0) {
                    enabled = true;
                }
                if (labelDefault != 0x0) {
                    label = null;
                }
                if (alwaysShowLabelDefault != 0x0) {
                    alwaysShowLabel = true;
                }
                if (interactionSourceDefault != 0x0) {
                    // A new MutableInteractionSource is made only when composer.A() returns the
                    // Composer.a.a() value and is then passed to composer.s; otherwise the object
                    // composer.A() returns is used as it is.
                    composer.z(-492369756);
                    Object remembered = composer.A();
                    if (remembered == Composer.a.a()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        composer.s(remembered);
                    }
                    composer.P();
                    interactionSource = (j0.m_2) remembered;
                }
                // This default must be resolved before the next one, because the unselected
                // default is derived from selectedContentColor; its slot bits 0x70000000 are
                // cleared since the value no longer matches what the caller's flags described.
                if ((defaults & 0x100) != 0x0) {
                    selectedContentColor = ((Color) composer.u(y_2.a())).A();
                    dirty &= 0x8FFFFFFF;
                }
                if ((defaults & 0x200) != 0x0) {
                    // Color.copy with mask 14 replaces only the alpha, so the default unselected
                    // color is the selected color with the alpha from w_2.a.d(composer, w_2.b);
                    // the 0xE slot of dirty1 is cleared for the same reason as above.
                    unselectedContentColor = Color.copy(selectedContentColor, w_2.a.d(composer, w_2.b), 0.0f, 0.0f, 0.0f, 14, null);
                    dirty1 &= 0xFFFFFFF1;
                }
            }
            else {
                // The passed values are kept here, but the color slots are still cleared when
                // their default bits are set, so the flags look the same as on the default path.
                composer.J();
                if ((defaults & 0x100) != 0x0) {
                    dirty &= 0x8FFFFFFF;
                }
                if ((defaults & 0x200) != 0x0) {
                    dirty1 &= 0xFFFFFFF1;
                }
            }
            composer.v();
            if (ComposerKt.K()) {
                ComposerKt.V(43476450, dirty, dirty1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationItemWithoutPadding (BottomNavigationWithoutPadding.kt:53)");
            }
            Function2 styledLabel;
            // The label is wrapped only when given; otherwise styledLabel stays null and
            // ItemBaselineLayout takes its icon-only path.
            if (label != null) {
                final Function2 labelContent = label;
                final int labelFlags = dirty;
                // Shows the label in the theme's text style, centered.
                final class StyledLabel extends Lambda implements Function2 {
                    public StyledLabel() {
                        super(2);
                    }

                    public final void invoke(final Composer labelComposer, final int labelChanged) {
                        if ((labelChanged & 0xB) == 0x2 && labelComposer.i()) {
                            labelComposer.J();
                        }
                        else {
                            if (ComposerKt.K()) {
                                ComposerKt.V(-1095425252, labelChanged, -1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationItemWithoutPadding.<anonymous>.<anonymous> (BottomNavigationWithoutPadding.kt:66)");
                            }
                            // labelFlags >> 15 & 0x70 moves the label slot from 0x380000 to 0x70,
                            // the position of labelContent as the second argument of e2_2.a.
                            e2_2.a(TextStyle.copy(y0_2.a.c(labelComposer, y0_2.b).d(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, z2.i_2.g(z2.i_2.b.a()), null, 0L, null, null, null, null, null, null, 16744447, null), labelContent, labelComposer, labelFlags >> 15 & 0x70);
                            if (ComposerKt.K()) {
                                ComposerKt.U();
                            }
                        }
                    }

                    @Override
                    public Object invoke(final Object o, final Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return kotlin.Unit.INSTANCE;
                    }
                }
                styledLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1095425252, true, new StyledLabel());
            }
            else {
                styledLabel = null;
            }
            // p0.b_2.a gets the caller's modifier with selected, interactionSource, enabled and
            // onClick, plus a value from z0.l_2.e built with selectedContentColor, whose slot
            // dirty >> 21 & 0x380 moves from 0x70000000 to 0x380, its third argument position. The
            // result then goes through v0_2.c on rowScope with 1.0f.
            final e_2 itemModifier = v0_2.c(rowScope, p0.b_2.a(modifier, selected, interactionSource, z0.l_2.e(false, 0.0f, selectedContentColor, composer, dirty >> 21 & 0x380 | 6, 2), enabled, m2.g_2.h(m2.g_2.b.g()), onClick), 1.0f, false, 2, null);
            final n1.b_2 contentAlignment = n1.b_2.a.e();
            composer.z(733328855);
            // The box's measure policy comes from f_2.h with contentAlignment; the node steps
            // after it follow the same pairing and hash rules as in ItemBaselineLayout.
            final MeasurePolicy boxPolicy = f_2.h(contentAlignment, false, composer, 6);
            composer.z(-1323940314);
            final int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            final CompositionLocalMap boxLocals = composer.p();
            final androidx.compose.ui.node.ComposeUiNode.a_2 node = androidx.compose.ui.node.ComposeUiNode.Companion;
            final Function0 boxFactory = node.a();
            final Function3 boxContent = LayoutKt.materializerOf(itemModifier);
            if (!(composer.j() instanceof b1.e_2)) {
                ComposablesKt.invalidApplier();
            }
            composer.G();
            if (composer.f()) {
                composer.D(boxFactory);
            }
            else {
                composer.r();
            }
            final Composer boxUpdater = Updater.constructor(composer);
            Updater.set(boxUpdater, boxPolicy, node.e());
            Updater.set(boxUpdater, boxLocals, node.g());
            final Function2 boxSetHash = node.b();
            if (boxUpdater.f() || !Intrinsics.c(boxUpdater.A(), boxHash)) {
                boxUpdater.s(boxHash);
                boxUpdater.e(boxHash, boxSetHash);
            }
            boxContent.x0(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.z(2058660585);
            // Java local classes may capture only effectively final values, and alwaysShowLabel
            // and dirty are reassigned above, so final copies of the resolved values are taken
            // here.
            final boolean alwaysShowLabelValue = alwaysShowLabel;
            final Function2 transitionLabel = styledLabel;
            final int transitionFlags = dirty;
            final class TransitionContent extends Lambda implements Function3 {
                public TransitionContent() {
                    super(3);
                }

                /**
                 * Before the skip test, the animationProgress slot is filled from
                 * contentComposer.b when the caller left it empty.
                 */
                public final void invoke(final float animationProgress, final Composer contentComposer, final int contentChanged) {
                    if ((((contentChanged & 0xE) == 0x0 ? (contentComposer.b(animationProgress) ? 4 : 2) | contentChanged : contentChanged) & 0x5B) == 0x12 && contentComposer.i()) {
                        contentComposer.J();
                    }
                    else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(383450918, contentChanged, -1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationItemWithoutPadding.<anonymous>.<anonymous> (BottomNavigationWithoutPadding.kt:93)");
                        }
                        // With alwaysShowLabel true the layout gets 1.0f, keeping the label placed
                        // and the icon raised; otherwise it follows the animation, so an
                        // unselected item at 0 places no label and centers the icon.
                        final float labelProgress = alwaysShowLabelValue ? 1.0f : animationProgress;
                        // transitionFlags >> 9 & 0xE moves the icon slot from 0x1C00 to 0xE; the
                        // label and progress slots stay zero, so ItemBaselineLayout checks them
                        // itself.
                        BottomNavigationWithoutPadding.access$ItemBaselineLayout(icon, transitionLabel, labelProgress, contentComposer, transitionFlags >> 9 & 0xE);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object x0(final Object o, final Object o1, final Object o2) {
                    invoke(((Number) o).floatValue(), (Composer) o1, ((Number) o2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The flags move each slot to its place in BottomNavigationTransition: dirty >> 27 &
            // 0xE takes selectedContentColor to activeColor, dirty1 << 3 & 0x70 takes
            // unselectedContentColor to inactiveColor, dirty << 3 & 0x380 takes selected from 0x70
            // to 0x380, and 0xC00 fills the content slot with both low bits.
            BottomNavigationTransition(selectedContentColor, unselectedContentColor, selected, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 383450918, true, new TransitionContent()), composer, dirty1 << 3 & 0x70 | (dirty >> 27 & 0xE | 0xC00) | dirty << 3 & 0x380);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        final ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            // These copies hold the values after default resolution, so a rerun passes resolved
            // values together with the same defaults mask.
            final e_2 restartModifier = modifier;
            final boolean restartEnabled = enabled;
            final Function2 restartLabel = label;
            final boolean restartAlwaysShowLabel = alwaysShowLabel;
            final j0.m_2 restartInteractionSource = interactionSource;
            final long restartSelectedColor = selectedContentColor;
            final long restartUnselectedColor = unselectedContentColor;
            final class ItemRestart extends Lambda implements Function2 {
                public ItemRestart() {
                    super(2);
                }

                public final void invoke(final Composer restartComposer, final int ignored) {
                    // changed1 goes through updateChangedFlags without an added bit 0, since only
                    // changed carries that bit.
                    BottomNavigationWithoutPadding.BottomNavigationItem(rowScope, selected, onClick, icon, restartModifier, restartEnabled, restartLabel, restartAlwaysShowLabel, restartInteractionSource, restartSelectedColor, restartUnselectedColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(final Object o, final Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new ItemRestart());
        }
    }

    /**
     * Animates a value towards the selection and gives content both that value and a color blended
     * between inactiveColor and activeColor. The color is split into an opaque copy provided
     * through y_2.a() and its alpha provided through x_2.a(), and content runs inside
     * CompositionLocalKt.CompositionLocalProvider with both.
     */
    public static final void BottomNavigationTransition(final long activeColor, final long inactiveColor, final boolean selected, final Function3 content, Composer composer, final int changed) {
        int dirty = changed;
        composer = composer.h(-1924487828);
        if ((changed & 0xE) == 0x0) {
            dirty = ((composer.d(activeColor)) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0x0) {
            dirty |= (composer.d(inactiveColor) ? 32 : 16);
        }
        if ((changed & 0x380) == 0x0) {
            dirty |= (composer.a(selected) ? 256 : 128);
        }
        // The content slot at 0x1C00 is added into a separate value, contentFlags, which the skip
        // test, the trace call and the provided content use in place of dirty.
        final int contentFlags = (changed & 0x1C00) == 0x0 ? dirty | (composer.C(content) ? 2048 : 1024) : dirty;
        // 0x492 is 0x2 | 0x10 | 0x80 | 0x400, the smaller value in each of the four slots.
        if ((contentFlags & 0x16DB) == 0x492 && composer.i()) {
            composer.J();
        }
        else {
            if (ComposerKt.K()) {
                ComposerKt.V(-1924487828, contentFlags, -1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationTransition (BottomNavigationWithoutPadding.kt:118)");
            }
            // selected true gives a target of 1.0f and false gives 0.0f; the State from f0.c_2.d
            // is built from this target and the shared AnimationSpec.
            final float target = selected ? 1.0f : 0.0f;
            final ProvidedValue[] providedValues = new ProvidedValue[2];
            final State animationProgress = f0.c_2.d(target, BottomNavigationWithoutPadding.AnimationSpec, 0.0f, null, null, composer, 48, 28);
            // Blends from the inactive to the active color as the selection animates.
            final long color = ColorKt.lerp(inactiveColor, activeColor, getAnimatedFloat(animationProgress));
            // Color.copy with mask 14 sets only alpha, here to 1.0f, so y_2.a() gets the blended
            // color fully opaque while x_2.a() gets its alpha on its own.
            providedValues[0] = y_2.a().c(Color.box(Color.copy(color, 1.0f, 0.0f, 0.0f, 0.0f, 14, null)));
            providedValues[1] = x_2.a().c(Color.getAlpha(color));
            final class ProvidedContent extends Lambda implements Function2 {
                public ProvidedContent() {
                    super(2);
                }

                public final void invoke(final Composer contentComposer, final int contentChanged) {
                    if ((contentChanged & 0xB) == 0x2 && contentComposer.i()) {
                        contentComposer.J();
                    }
                    else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-1453872980, contentChanged, -1, "com.dorviria.mobile.shoppingv2.android.compose.bottom.BottomNavigationTransition.<anonymous> (BottomNavigationWithoutPadding.kt:134)");
                        }
                        // content gets the State's value read at this point and its own flags from
                        // contentFlags >> 6 & 0x70, which moves the content slot from 0x1C00 to
                        // 0x70.
                        content.x0(BottomNavigationWithoutPadding.getAnimatedFloatWrapper(animationProgress), contentComposer, contentFlags >> 6 & 0x70);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(final Object o, final Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Both entries of providedValues are filled above before the array is handed over, so
            // no null entry reaches the provider.
            CompositionLocalKt.CompositionLocalProvider(providedValues, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1453872980, true, new ProvidedContent()), composer, 56);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        final ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            final class TransitionRestart extends Lambda implements Function2 {
                public TransitionRestart() {
                    super(2);
                }

                public final void invoke(final Composer restartComposer, final int ignored) {
                    BottomNavigationWithoutPadding.access$BottomNavigationTransition(activeColor, inactiveColor, selected, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                }

                @Override
                public Object invoke(final Object o, final Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new TransitionRestart());
        }
    }

    /**
     * Reads the State's value and converts it through Number to float; a value that is not a
     * Number throws ClassCastException.
     */
    public static final float getAnimatedFloat(final State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Forwards unchanged; called from ItemBaselineLayout's restart lambda and from the item's
     * transition content.
     */
    public static final void access$ItemBaselineLayout(final Function2 icon, final Function2 label, final float progress, final Composer composer, final int changed) {
        ItemBaselineLayout(icon, label, progress, composer, changed);
    }

    /**
     * Forwards unchanged; only TransitionRestart calls it.
     */
    public static final void access$BottomNavigationTransition(final long activeColor, final long inactiveColor, final boolean selected, final Function3 content, final Composer composer, final int changed) {
        BottomNavigationTransition(activeColor, inactiveColor, selected, content, composer, changed);
    }

    /**
     * Forwards to getAnimatedFloat; ProvidedContent uses it to read the animated value.
     */
    public static final float getAnimatedFloatWrapper(final State state) {
        return getAnimatedFloat(state);
    }

    /**
     * Forwards unchanged; the measure policy in ItemBaselineLayout calls it when no label lambda
     * exists.
     */
    public static final MeasureResult access$measureIconOnly(final MeasureScope scope, final Placeable iconPlaceable, final long constraints) {
        return measureIconOnly(scope, iconPlaceable, constraints);
    }

    /**
     * Forwards unchanged; note the argument order puts the label placeable before the icon
     * placeable.
     */
    public static final MeasureResult access$measureIconAndLabel(final MeasureScope scope, final Placeable labelPlaceable, final Placeable iconPlaceable, final long constraints, final float progress) {
        return measureIconAndLabel(scope, labelPlaceable, iconPlaceable, constraints, progress);
    }

    /**
     * Places the icon alone at x 0, vertically centered in a layout whose height is
     * b_2.m(constraints) and whose width is the icon's N0(). Example: a height of 56 and an icon
     * A0() of 24 give iconY (56 − 24) / 2 = 16; integer division drops the half pixel when the
     * difference is odd, so a height of 57 also gives 16.
     */
    public static final MeasureResult measureIconOnly(final MeasureScope scope, final Placeable iconPlaceable, final long constraints) {
        final int height = b_2.m(constraints);
        final int iconY = (height - iconPlaceable.A0()) / 2;
        final class IconOnlyPlacement extends Lambda implements Function1 {
            public IconOnlyPlacement() {
                super(1);
            }

            public final void invoke(final Placeable.a_2 $this$layout) {
                Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                Placeable.a_2.r($this$layout, iconPlaceable, 0, iconY, 0.0f, 4, null);
            }

            @Override
            public Object invoke(final Object o) {
                invoke((Placeable.a_2) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        // MeasureScope.layout gets the icon width and height with no alignment lines; the
        // placement block runs when the layout is placed.
        return MeasureScope.layout(scope, iconPlaceable.N0(), height, null, new IconOnlyPlacement(), 4, null);
    }

    /**
     * Example with height 56, label baseline 14, spacing 12 and icon A0() 24: labelY is 56 − 14 −
     * 12 = 30, unselectedIconY is 16 and selectedIconY is 56 − 24 − 24 = 8. At progress 1 the
     * factor is 0, so the icon sits at 8 and the label at 30; at progress 0 the factor is (16 − 8)
     * × 1 = 8, moving the icon to 16, the centered spot, and the label is not placed.
     */
    public static final MeasureResult measureIconAndLabel(final MeasureScope scope, final Placeable labelPlaceable, final Placeable iconPlaceable, final long constraints, final float progress) {
        final int height = b_2.m(constraints);
        // labelPlaceable.X reads the label's alignment line for f2.b_2.b(); labelY is chosen so
        // that line lands spacing above the bottom of the layout.
        final int baseline = labelPlaceable.X(f2.b_2.b());
        final int spacing = scope.g0(BottomNavigationWithoutPadding.ItemSpacing);
        final int labelY = height - baseline - spacing;
        final int unselectedIconY = (height - iconPlaceable.A0()) / 2;
        final int selectedIconY = height - spacing * 2 - iconPlaceable.A0();
        // The layout is as wide as the larger N0() of the two placeables, and each is centered in
        // it; with widths 40 and 24, labelX is 0 and iconX is 8.
        final int width = Math.max(labelPlaceable.N0(), iconPlaceable.N0());
        final int labelX = (width - labelPlaceable.N0()) / 2;
        final int iconX = (width - iconPlaceable.N0()) / 2;
        // Shifts icon and label together from the centered position towards the selected one.
        final int offset = eb0.c_2.c((unselectedIconY - selectedIconY) * (1 - progress));
        final class IconAndLabelPlacement extends Lambda implements Function1 {
            public IconAndLabelPlacement() {
                super(1);
            }

            public final void invoke(final Placeable.a_2 $this$layout) {
                Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                // At exactly 0 the label is measured but not placed; the icon is placed in every
                // case, at selectedIconY shifted by the same offset as the label.
                if (progress != 0.0f) {
                    Placeable.a_2.r($this$layout, labelPlaceable, labelX, labelY + offset, 0.0f, 4, null);
                }
                Placeable.a_2.r($this$layout, iconPlaceable, iconX, selectedIconY + offset, 0.0f, 4, null);
            }

            @Override
            public Object invoke(final Object o) {
                invoke((Placeable.a_2) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        return MeasureScope.layout(scope, width, height, null, new IconAndLabelPlacement(), 4, null);
    }

}
