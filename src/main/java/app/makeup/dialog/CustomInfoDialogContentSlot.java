/*
 * Lays out the body of CustomInfoDialog as a padded column. The column holds the optional top and
 * bottom content, each styled through the top and bottom slot wrappers, and then a full-width box
 * containing a row of the dismiss and confirm buttons. Each layout node is emitted directly: open
 * groups, create or reuse the node, set its measure policy, locals and key hash, apply the
 * modifier, emit children, then close everything in reverse order. The dirty flags captured from
 * CustomInfoDialog are only used to hand each button its own change flag.
 */
package app.makeup.dialog;

import app.layout.Alignment;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import composable.ComposableLambdaKt;
import functions.Function0;
import functions.Function2;
import functions.Function3;
import internal.Intrinsics;
import internal.Lambda;
import kotlin.Unit;
import layouts.Arrangement;
import layouts.BoxKt;
import layouts.ColumnKt;
import layouts.ColumnScopeInstance;
import layouts.RowKt;
import layouts.RowScopeInstance;
import material.ContentColors;
import material.LocalContentColor;
import node.ComposeUiNode;
import runtime.Applier;
import runtime.ComposableCalls;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionKt;
import runtime.CompositionLocalKt;
import runtime.CompositionLocalMap;
import runtime.ProvidedValue;
import runtime.Updater;
import uilayout.MaterializerKt;
import uilayout.MeasurePolicy;
import unit.DpKt;

/**
 * Built by CustomInfoDialog with its resolved slots; topSlot, bottomSlot and dismissSlot may be
 * null, while confirmSlot must be non-null.
 */
public final class CustomInfoDialogContentSlot extends Lambda implements Function2 {

    public final Function2 bottomSlot;
    /**
     * The full flag word of CustomInfoDialog: confirm lives in slot 4 and dismiss in slot 5.
     */
    public final int dirty;
    public final Function2 confirmSlot;
    public final Function2 dismissSlot;
    public final Function2 topSlot;

    /**
     * The argument order (top, bottom, dismiss, flags, confirm) differs from the field order and
     * must match the call in CustomInfoDialog.
     */
    public CustomInfoDialogContentSlot(Function2 function2, Function2 function22, Function2 function23, int i, Function2 function24) {
        super(2);
        this.topSlot = function2;
        this.bottomSlot = function22;
        this.dismissSlot = function23;
        this.dirty = i;
        this.confirmSlot = function24;
    }

    // Column with the optional top and bottom slots, followed by a row holding the optional dismiss button and the confirm button.
    public final void invoke(Composer composer, int i) {
        // The lambda skips entirely when its flags report no change and skipping is allowed.
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(723422103, i, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CustomInfoDialog.<anonymous>.<anonymous> (CustomDialog.kt:117)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Full width with 10 dp padding at start and end; mask 10 leaves top and bottom at their
        // defaults.
        Modifier paddedModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), DpKt.dp(10), 0.0f, DpKt.dp(10), 0.0f, 10, null);
        Function2 function2 = this.topSlot;
        Function2 function22 = this.bottomSlot;
        Function2 function23 = this.dismissSlot;
        int i2 = this.dirty;
        Function2 function24 = this.confirmSlot;
        // Each of the three layouts (column, box, row) opens an outer group, a node group and a
        // node, then a content group. All of them must be closed in exact reverse order at the
        // end, or the slot table is corrupted.
        composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical top = arrangement.getTop();
        // Children stack from the top and align to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = CompositionKt.currentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        Function3 materializerOf = MaterializerKt.materializerOf(paddedModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            CompositionKt.invalidApplier();
        }
        composer.startNode();
        // On first composition a new layout node is created; after that the existing node is
        // reused and only updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructor2 = Updater.constructor(composer);
        Updater.set(constructor2, columnMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set(constructor2, currentCompositionLocalMap, companion2.getSetCompositionLocalMap());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is written to the node only when the node is new or its stored hash
        // differs, so unchanged recompositions do no work here.
        if (constructor2.getInserting() || !Intrinsics.areEqual(constructor2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            constructor2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            constructor2.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the padded modifier to the column node before its children are emitted.
        materializerOf.invoke(ComposableCalls.wrapUpdater(ComposableCalls.updaterOf(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The group is opened whether or not the slot is present, so the table keeps the same
        // shape when a slot switches between null and set.
        composer.startReplaceableGroup(-152667349);
        if (function2 != null) {
            // Provides a content color read from ContentColors for everything inside, then renders
            // the top content through the body1 wrapper.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalContentColor.getCurrent().provides(ContentColors.Current.colorAt(composer, ContentColors.Index))}, ComposableLambdaKt.composableLambda(composer, -1465237490, true, new CustomInfoDialogTopSlot(function2)), composer, 56);
            Unit unit = Unit.INSTANCE;
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-152667057);
        if (function22 != null) {
            // Same as the top slot, for the bottom content.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalContentColor.getCurrent().provides(ContentColors.Current.colorAt(composer, ContentColors.Index))}, ComposableLambdaKt.composableLambda(composer, -967837193, true, new CustomInfoDialogBottomSlot(function22)), composer, 56);
            Unit unit2 = Unit.INSTANCE;
        }
        composer.endReplaceableGroup();
        Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        composer.startReplaceableGroup(733328855);
        // Full-width box aligned top-start, used only to hold the button row.
        MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = CompositionKt.currentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Function0 constructor3 = companion2.getConstructor();
        Function3 materializerOf2 = MaterializerKt.materializerOf(fillMaxWidth$default);
        if (!(composer.getApplier() instanceof Applier)) {
            CompositionKt.invalidApplier();
        }
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(constructor3);
        } else {
            composer.useNode();
        }
        Composer constructor4 = Updater.constructor(composer);
        Updater.set(constructor4, boxMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set(constructor4, currentCompositionLocalMap2, companion2.getSetCompositionLocalMap());
        Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
        if (constructor4.getInserting() || !Intrinsics.areEqual(constructor4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            constructor4.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
            constructor4.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        materializerOf2.invoke(ComposableCalls.wrapUpdater(ComposableCalls.updaterOf(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Arrangement.Horizontal horizontal = arrangement.getStart();
        Modifier fillMaxWidth$default2 = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        composer.startReplaceableGroup(693286680);
        // The row packs children from the start edge and aligns them to the top.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.getTop(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = CompositionKt.currentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        Function0 constructor5 = companion2.getConstructor();
        Function3 materializerOf3 = MaterializerKt.materializerOf(fillMaxWidth$default2);
        if (!(composer.getApplier() instanceof Applier)) {
            CompositionKt.invalidApplier();
        }
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(constructor5);
        } else {
            composer.useNode();
        }
        Composer constructor6 = Updater.constructor(composer);
        Updater.set(constructor6, rowMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set(constructor6, currentCompositionLocalMap3, companion2.getSetCompositionLocalMap());
        Function2 setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
        if (constructor6.getInserting() || !Intrinsics.areEqual(constructor6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            constructor6.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
            constructor6.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
        }
        materializerOf3.invoke(ComposableCalls.wrapUpdater(ComposableCalls.updaterOf(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        composer.startReplaceableGroup(-1001880991);
        // The dismiss button, when present, is emitted before confirm, so it sits to its left.
        if (function23 != null) {
            // Shifts the dismiss slot 5 into slot 0 for the call.
            function23.invoke(composer, (i2 >> 15) & 14);
            Unit unit3 = Unit.INSTANCE;
        }
        composer.endReplaceableGroup();
        // Always invoked; shifts the confirm slot 4 into slot 0.
        function24.invoke(composer, (i2 >> 12) & 14);
        // The closes below run row, box, then column, each ending with its node group and outer
        // group; the last two close the column's outer group and the opening group.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
