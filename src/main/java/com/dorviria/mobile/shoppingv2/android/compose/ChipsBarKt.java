/*
 * Builds selectable chip bars in Compose. ChipsBar emits one row node and, for each string in
 * chips, a box whose background, border and label colors depend on whether its index equals
 * selectedPosition. FixedSizeChipsBar emits a flow node and hands each string to FixedSizeChip,
 * which has no selected styling. A click on any chip passes that chip's index to
 * onSelectedPositionChange. Nothing here stores the selection, so the caller must feed the new
 * value back as selectedPosition. Each function ends by registering a Restart lambda that calls it
 * again with the same captured arguments.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.node.ComposeUiNode;
import ha.PlaceholderHighlight;
import ia.PlaceholderHighlightKt;
import ia.PlaceholderKt;
import ui.layout.intrinsic.Arrangement;
import ui.layout.intrinsic.BoxKt;
import ui.layout.intrinsic.BoxScope;
import ui.layout.intrinsic.FlowLayoutKt;
import ui.layout.intrinsic.FlowRowScopeInstance;
import ui.layout.intrinsic.RowKt;
import ui.layout.intrinsic.RowScopeInstance;
import app.layout.Alignment;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;
import theme.ColorPalette;
import app.sync2.TextKt;

import java.util.List;

/**
 * All members are static composables that share no fields, so every input reaches them as a
 * parameter or through the Composer passed in.
 */
public abstract class ChipsBarKt {
    /**
     * selectedPosition is matched against each chip's zero-based index, so a value outside
     * 0..chips.size()-1, such as -1, leaves every chip unselected. Restart gets defaults unchanged
     * and changed with its lowest bit set.
     */
    public static final void ChipsBar(int selectedPosition, Function1 onSelectedPositionChange, List chips, boolean showPlaceholder, Composer composer, int changed, int defaults) {
        Intrinsics.h(onSelectedPositionChange, "onSelectedPositionChange");
        Intrinsics.h(chips, "chips");
        Composer restarted = composer.h(-298435594);
        Integer zero = 0;
        // Bit 8 of defaults corresponds to showPlaceholder, the fourth parameter. When that bit is
        // set the passed value is dropped, so a call with true and defaults 8 still renders with
        // the placeholder off.
        if ((defaults & 8) != 0) {
            showPlaceholder = false;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-298435594, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ChipsBar (ChipsBar.kt:77)");
        }
        Arrangement arrangement = Arrangement.a;
        // The same spacing of 10 sets the gap in rowArrangement and the first and third padding
        // values of every chip, so changing it changes both.
        float spacing = 10;
        Arrangement.HorizontalOrVertical rowArrangement = arrangement.o(Dp.g(spacing));
        restarted.z(693286680);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        MeasurePolicy rowPolicy = RowKt.a(rowArrangement, Alignment.a.l(), restarted, 6);
        restarted.z(-1323940314);
        int rowKeyHash = ComposablesKt.a(restarted, 0);
        CompositionLocalMap rowLocals = restarted.p();
        ComposeUiNode.Companion rowNode = ComposeUiNode.k0;
        Function0 rowFactory = rowNode.a();
        Function3 rowContent = LayoutKt.b(modifierCompanion);
        if (!(restarted.j() instanceof Applier)) {
            ComposablesKt.c();
        }
        restarted.G();
        if (restarted.f()) {
            restarted.D(rowFactory);
        } else {
            restarted.r();
        }
        Composer rowUpdater = Updater.a(restarted);
        Updater.c(rowUpdater, rowPolicy, rowNode.e());
        Updater.c(rowUpdater, rowLocals, rowNode.g());
        Function2 setRowKeyHash = rowNode.b();
        // setRowKeyHash reaches rowUpdater.e only when rowUpdater.f() is true or rowUpdater.A()
        // differs from rowKeyHash, so an equal hash skips both rowUpdater calls.
        if (rowUpdater.f() || !Intrinsics.c(rowUpdater.A(), rowKeyHash)) {
            rowUpdater.s(rowKeyHash);
            rowUpdater.e(rowKeyHash, setRowKeyHash);
        }
        rowContent.x0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, zero);
        restarted.z(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.a;
        restarted.z(550707848);
        int index = 0;
        // chips is walked in list order, so chip positions are the list indices; an empty list
        // leaves the row with no children.
        for (Object item : (Iterable) chips) {
            int nextIndex = index + 1;
            // index can only turn negative after overflowing past Integer.MAX_VALUE iterations,
            // which is the one case that reaches CollectionsKt.t().
            if (index < 0) {
                CollectionsKt.t();
            }
            // Every element must be a String: any other type throws ClassCastException here, while
            // a null element passes the cast.
            String label = (String) item;
            Modifier.Companion itemCompanion = Modifier.Companion;
            Modifier sized = SizeKt.i(itemCompanion, Dp.g(30));
            // cornerRadius of 15 is half of the 30 given to SizeKt.i, and the same radius is used
            // for the clip, background and border shapes alike.
            float cornerRadius = 15;
            Modifier clipped = ClipKt.a(sized, RoundedCornerShapeKt.c(Dp.g(cornerRadius)));
            PlaceholderHighlight.Companion highlightCompanion = PlaceholderHighlight.a;
            // position freezes this iteration's index because index is reassigned each pass, and a
            // Java local class may only capture effectively final locals. SelectChip and every
            // color choice below read position.
            int position = index;
            PlaceholderHighlight shimmer = PlaceholderHighlightKt.a(highlightCompanion, null, 0.0F, restarted, 8, 3);
            // Modifiers nest from the inside out: placeholder over the clipped size, then
            // background, then a border of width 1. The selected chip gets getPalette19 as fill
            // and getPalette05 as border. Every other chip uses getPalette20 for both, so its
            // border matches its fill.
            Modifier styled = BorderKt.f(BackgroundKt.c(PlaceholderKt.c(clipped, showPlaceholder, Color.b.h(),
                    null, shimmer, null, null, 52, null), position == selectedPosition ? ColorPalette.getPalette19() : ColorPalette.getPalette20(), RoundedCornerShapeKt.c(Dp.g(cornerRadius))),
                    Dp.g(1), position == selectedPosition ? ColorPalette.getPalette05() : ColorPalette.getPalette20(), RoundedCornerShapeKt.c(Dp.g(cornerRadius)));
            Integer boxedPosition = position;
            restarted.z(511388516);
            boolean listenerChanged = restarted.Q(onSelectedPositionChange);
            // The | operator, not ||, makes restarted.Q(boxedPosition) run even when
            // listenerChanged is already true.
            boolean invalid = restarted.Q(boxedPosition) | listenerChanged;
            Object onClick = restarted.A();
            // A new SelectChip is made only when invalid is true or the stored object equals
            // Composer.a.a(). Otherwise the earlier instance is reused, so a chip keeps one click
            // object while its position and listener stay the same.
            if (invalid || onClick == Composer.a.a()) {
                // Reports the captured position to the listener. Tapping the third chip calls
                // onSelectedPositionChange with 2 whatever selectedPosition is, including when it
                // already equals 2.
                final class SelectChip extends Lambda implements Function0 {
                    public SelectChip() {
                        super(0);
                    }

                    public final void select() {
                        onSelectedPositionChange.invoke(position);
                    }

                    @Override
                    public Object invoke() {
                        select();
                        return Unit.a;
                    }
                }
                onClick = new SelectChip();
                restarted.s(onClick);
            }
            restarted.P();
            // ClickableKt.e wraps styled first and PaddingKt.m wraps the result, taking spacing
            // for its first and third values and 0.0F for the second and fourth.
            Modifier padded = PaddingKt.m(ClickableKt.e(styled,
                    false, null, null, (Function0) onClick, 7, null), Dp.g(spacing), 0.0F, Dp.g(spacing), 0.0F, 10, null);
            restarted.z(733328855);
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy boxPolicy = BoxKt.h(alignment.o(), false, restarted, 0);
            restarted.z(-1323940314);
            int boxKeyHash = ComposablesKt.a(restarted, 0);
            CompositionLocalMap boxLocals = restarted.p();
            ComposeUiNode.Companion boxNode = ComposeUiNode.k0;
            Function0 boxFactory = boxNode.a();
            Function3 boxContent = LayoutKt.b(padded);
            if (!(restarted.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            restarted.G();
            if (restarted.f()) {
                restarted.D(boxFactory);
            } else {
                restarted.r();
            }
            Composer boxUpdater = Updater.a(restarted);
            Updater.c(boxUpdater, boxPolicy, boxNode.e());
            Updater.c(boxUpdater, boxLocals, boxNode.g());
            Function2 setBoxKeyHash = boxNode.b();
            if (boxUpdater.f() || !Intrinsics.c(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.s(boxKeyHash);
                boxUpdater.e(boxKeyHash, setBoxKeyHash);
            }
            boxContent.x0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            BoxScope boxScope = BoxScopeInstance.a;
            long fontSize = TextUnitKt.f(13);
            // Selected text uses getPalette05, the same value as the selected border; unselected
            // text uses getPalette11.
            long textColor = position == selectedPosition ? ColorPalette.getPalette05() : ColorPalette.getPalette11();
            TextKt.b(label, boxScope.c(itemCompanion, alignment.e()), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restarted, 3072, 0, 131056);
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            index = nextIndex;
        }
        restarted.P();
        restarted.P();
        restarted.t();
        restarted.P();
        restarted.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        // When restarted.k() yields null, no Restart is registered.
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            // showPlaceholder was reassigned above and cannot be captured, so Restart captures
            // this copy instead. Because defaults is passed again, a set bit 8 still forces false
            // on the rerun.
            boolean placeholderShown = showPlaceholder;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int changedFlags) {
                    // changed | 1 sets the lowest bit before RecomposeScopeImplKt.a. The
                    // changedFlags argument handed to recompose is not used.
                    ChipsBarKt.ChipsBar(selectedPosition, onSelectedPositionChange, chips, placeholderShown, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Draws one chip with no selected state. Background and border always use getPalette20 and the
     * label getPalette11, and its size comes from the 30 and 70 passed to SizeKt.i and SizeKt.s. A
     * click reports position to onSelectedPositionChange, as in ChipsBar.
     */
    public static final void FixedSizeChip(int position, Function1 onSelectedPositionChange, String label, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.h(onSelectedPositionChange, "onSelectedPositionChange");
        Intrinsics.h(label, "s");
        Composer restarted = composer.h(-69419656);
        // Each parameter owns a three-bit slot of changed: 0xe for position, 0x70 for the
        // listener, 0x380 for label. When a slot is zero the function queries the composer itself
        // and writes 4 or 2, 32 or 16, 256 or 128 into that slot for changed or same.
        if ((changed & 0xe) == 0) {
            dirty = (restarted.c(position) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restarted.C(onSelectedPositionChange) ? 32 : 16;
        }
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (restarted.Q(label) ? 256 : 128) : dirty;
        // Skips the body only when every slot says same. With changed=0 and nothing different,
        // dirty is 2|16|128=146 and 146 & 0x2db stays 146. A changed position gives 148, which
        // masks to 144 and forces the body to run. The skip also needs restarted.i() to be true.
        if ((dirtyFlags & 0x2db) == 146 && restarted.i()) {
            restarted.J();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(-69419656, dirtyFlags, -1, "com.dorviria.mobile.shoppingv2.android.compose.FixedSizeChip (ChipsBar.kt:135)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sized = SizeKt.s(SizeKt.i(modifierCompanion, Dp.g(30)), Dp.g(70));
            float cornerRadius = 15;
            Modifier styled = BorderKt.f(BackgroundKt.c(ClipKt.a(sized, RoundedCornerShapeKt.c(Dp.g(cornerRadius))),
                    ColorPalette.getPalette20(), RoundedCornerShapeKt.c(Dp.g(cornerRadius))), Dp.g(1), ColorPalette.getPalette20(), RoundedCornerShapeKt.c(Dp.g(cornerRadius)));
            Integer boxedPosition = position;
            restarted.z(511388516);
            boolean listenerChanged = restarted.Q(onSelectedPositionChange);
            boolean invalid = restarted.Q(boxedPosition) | listenerChanged;
            Object onClick = restarted.A();
            if (invalid || onClick == Composer.a.a()) {
                final class SelectChip extends Lambda implements Function0 {
                    public SelectChip() {
                        super(0);
                    }

                    public final void select() {
                        onSelectedPositionChange.invoke(position);
                    }

                    @Override
                    public Object invoke() {
                        select();
                        return Unit.a;
                    }
                }
                onClick = new SelectChip();
                restarted.s(onClick);
            }
            restarted.P();
            // Unlike ChipsBar, no PaddingKt call wraps this chip, so it has no side padding.
            Modifier clickable = ClickableKt.e(styled, false, null, null, (Function0) onClick, 7, null);
            restarted.z(733328855);
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy boxPolicy = BoxKt.h(alignment.o(), false, restarted, 0);
            restarted.z(-1323940314);
            int boxKeyHash = ComposablesKt.a(restarted, 0);
            CompositionLocalMap boxLocals = restarted.p();
            ComposeUiNode.Companion boxNode = ComposeUiNode.k0;
            Function0 boxFactory = boxNode.a();
            Function3 boxContent = LayoutKt.b(clickable);
            if (!(restarted.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            restarted.G();
            if (restarted.f()) {
                restarted.D(boxFactory);
            } else {
                restarted.r();
            }
            Composer boxUpdater = Updater.a(restarted);
            Updater.c(boxUpdater, boxPolicy, boxNode.e());
            Updater.c(boxUpdater, boxLocals, boxNode.g());
            Function2 setBoxKeyHash = boxNode.b();
            if (boxUpdater.f() || !Intrinsics.c(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.s(boxKeyHash);
                boxUpdater.e(boxKeyHash, setBoxKeyHash);
            }
            boxContent.x0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
            restarted.z(2058660585);
            BoxScope boxScope = BoxScopeInstance.a;
            long fontSize = TextUnitKt.f(13);
            long textColor = ColorPalette.getPalette11();
            // dirtyFlags >> 6 & 0xe shifts label's slot down into the first-parameter slot of
            // TextKt.b. An unchanged label (128) becomes 2, giving 0xd82 once ORed with 0xd80.
            TextKt.b(label, boxScope.c(modifierCompanion, alignment.e()), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                    dirtyFlags >> 6 & 0xe | 0xd80, 0, 131056);
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Restart is registered on the skip path too, so every rerun goes through the same flag
        // checks.
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int changedFlags) {
                    ChipsBarKt.FixedSizeChip(position, onSelectedPositionChange, label, nextComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Lays the chips out through FlowLayoutKt with arrangements of 5 and 10 and emits one
     * FixedSizeChip per string, with its list index as position. No chip is highlighted, because
     * FixedSizeChip takes no selection.
     */
    public static final void FixedSizeChipsBar(Function1 onSelectedPositionChange, List chips, Composer composer, int changed) {
        Intrinsics.h(onSelectedPositionChange, "onSelectedPositionChange");
        Intrinsics.h(chips, "chips");
        Composer restarted = composer.h(882150344);
        if (ComposerKt.K()) {
            ComposerKt.V(882150344, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.FixedSizeChipsBar (ChipsBar.kt:120)");
        }
        Arrangement arrangement = Arrangement.a;
        Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.o(Dp.g(5));
        Arrangement.HorizontalOrVertical verticalArrangement = arrangement.o(Dp.g(10));
        restarted.z(1098475987);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // flowPolicy depends only on the two arrangements and Integer.MAX_VALUE; chips never feed
        // into it.
        MeasurePolicy flowPolicy = FlowLayoutKt.s(horizontalArrangement, verticalArrangement, Integer.MAX_VALUE, restarted, 54);
        restarted.z(-1323940314);
        int index = 0;
        int flowKeyHash = ComposablesKt.a(restarted, 0);
        CompositionLocalMap flowLocals = restarted.p();
        ComposeUiNode.Companion flowNode = ComposeUiNode.k0;
        Function0 flowFactory = flowNode.a();
        Function3 flowContent = LayoutKt.b(modifierCompanion);
        if (!(restarted.j() instanceof Applier)) {
            ComposablesKt.c();
        }
        restarted.G();
        if (restarted.f()) {
            restarted.D(flowFactory);
        } else {
            restarted.r();
        }
        Composer flowUpdater = Updater.a(restarted);
        Updater.c(flowUpdater, flowPolicy, flowNode.e());
        Updater.c(flowUpdater, flowLocals, flowNode.g());
        Function2 setFlowKeyHash = flowNode.b();
        if (flowUpdater.f() || !Intrinsics.c(flowUpdater.A(), flowKeyHash)) {
            flowUpdater.s(flowKeyHash);
            flowUpdater.e(flowKeyHash, setFlowKeyHash);
        }
        flowContent.x0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
        restarted.z(2058660585);
        FlowRowScopeInstance flowScope = FlowRowScopeInstance.b;
        restarted.z(2083829367);
        // Each element is cast to String at the call, so a non-String element throws
        // ClassCastException; an empty list emits no chips.
        for (Object item : chips) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.t();
            }
            // Moves the listener's changed bits into the second parameter slot of FixedSizeChip.
            FixedSizeChip(index, onSelectedPositionChange, (String) item, restarted, changed << 3 & 0x70);
            index = nextIndex;
        }
        restarted.P();
        restarted.P();
        restarted.t();
        restarted.P();
        restarted.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int changedFlags) {
                    // The listener and list are captured as given, so a rerun repeats the same
                    // indices for the same chips.
                    ChipsBarKt.FixedSizeChipsBar(onSelectedPositionChange, chips, nextComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new Restart());
        }
    }
}
