/*
 * Emits a Compose layout of chips: one column node, one row node per element of a0_2.V(tabs, 5),
 * and one box node per tab holding that tab's name. The chip equal to the current tab gets palette
 * 19, palette 05 and a different FontWeight. The lambda attached to each chip reports the tab to
 * onTabChanged and, when present, to the action callback with a flat index. Every node goes
 * through the same start-group, create-or-reuse, update, materialize and end sequence. The restart
 * scope re-runs the whole function with the same arguments on recomposition.
 */
package video;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import video.list.VideoActionCallback;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import pa0.a0_2;
import pa0.s_2;

import theme.ColorPalette;

public abstract class GoodsVideoChipsBarKt {
    /**
     * changed carries the caller's Compose change bits and defaultFlags marks defaulted
     * parameters; only bit 0x8, the callback, is read here. composer must be non-null because
     * startRestartGroup is called on it directly.
     */
    public static final void goodsVideoChipsBar(
            GoodsVideoTab tab,
            List<List<GoodsVideoTab>> tabs,
            Function1<? super GoodsVideoTab, Unit> onTabChanged,
            VideoActionCallback videoActionCallback,
            Composer composer,
            int changed,
            int defaultFlags
    ) {
        // Only tabs and onTabChanged are checked, while tab and videoActionCallback may be null. A
        // null tab leaves every chip unselected unless a list entry is itself null.
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(onTabChanged, "onTabChanged");

        // The restart group opened here is closed by endRestartGroup at the end, and the scope it
        // returns is what lets Compose re-run this function alone.
        Composer composer1 = composer.startRestartGroup(-1748969791);
        VideoActionCallback callback;
        // With bit 0x8 set, the passed callback is ignored and treated as absent, so no chip sends
        // onVideoAction.
        if ((defaultFlags & 0x8) != 0) {
            callback = null;
        } else {
            callback = videoActionCallback;
        }

        // Trace start and end are each guarded by isTraceInProgress, so the pair only matches when
        // tracing stays on for the whole call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1748969791, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.video.GoodsVideoChipsBar (GoodsVideoChipsBar.kt:35)");
        }

        // Modifier.Companion is the empty starting point every chain here builds from; the
        // column's chain adds ColorPalette.getPalette07() and two 12 dp values.
        Modifier modifier = Modifier.Companion;
        Modifier backgroundMod = BackgroundKt.d(
                modifier, ColorPalette.getPalette07(), null, 2, null);
        Modifier paddingMod = PaddingKt.m(
                backgroundMod, 0.0F, Dp.g(12), 0.0F, Dp.g(12), 5, null);
        // The same 10 dp Arrangement value is built again for each row below.
        Arrangement.HorizontalOrVertical horizVertical = Arrangement.INSTANCE.o(Dp.g(10));
        // Each startReplaceableGroup is matched by an endReplaceableGroup in reverse order when
        // its block closes; adding or dropping one without its partner unbalances the slot table.
        composer1.startReplaceableGroup(-483455358);

        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                horizVertical, Alignment.Companion.k(), composer1, 6);
        composer1.startReplaceableGroup(-1323940314);
        // The key hash and composition locals are read before startNode so they describe the
        // position where the node is emitted.
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializeModifier = LayoutKt.materializerOf(paddingMod);
        // Nodes are only emitted when the composer's applier is an Applier; otherwise
        // invalidApplier is called before any node is touched.
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        // On first composition getInserting is true and a new layout node is built from the
        // ComposeUiNode constructor; on recomposition the node already in this slot is reused.
        composer1.startNode();
        if (composer1.getInserting()) {
            composer1.createNode(constructor);
        } else {
            composer1.useNode();
        }

        // The measure policy and composition locals are pushed on every pass. The key hash is
        // applied only when the node is new or the remembered hash differs, which skips repeated
        // writes.
        Composer updater = Updater.a(composer1);
        Updater.c(updater, columnPolicy, companion.getSetMeasurePolicy());
        Updater.c(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setCompositeKeyHash);
        }

        // The modifier chain is materialized onto the node after its properties are set and before
        // its children are composed.
        materializeModifier.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
        composer1.startReplaceableGroup(2058660585);

        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        composer1.startReplaceableGroup(2029140934);

        int index = 0;
        // Each element of a0_2.V(tabs, 5) becomes one row; the same 5 is the row multiplier in the
        // index sent to onVideoAction.
        for (Object element : (Iterable) a0_2.V(tabs, 5)) {
            int groupIndex = index++;
            // groupIndex only goes negative after the int counter overflows, and in that case
            // s_2.t() is called.
            if (groupIndex < 0) {
                s_2.t();
            }

            // An element that is not a List fails this cast; an entry that is not a GoodsVideoTab
            // fails later, at the chip cast.
            List<GoodsVideoTab> tabsGroup = (List) element;
            // Each row's chain starts fresh from Modifier.Companion with two 15 dp values, so rows
            // do not inherit the column's chain.
            Modifier groupModifier = PaddingKt.m(
                    modifier, Dp.g(15), 0.0F, Dp.g(15), 0.0F, 10, null);
            Arrangement.HorizontalOrVertical horizSpaced = Arrangement.INSTANCE.o(Dp.g(10));
            // The row node follows the column's group, node and updater sequence, with its own
            // policy from rowMeasurePolicy.
            composer1.startReplaceableGroup(693286680);

            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    horizSpaced, Alignment.Companion.l(), composer1, 6);
            composer1.startReplaceableGroup(-1323940314);
            int groupKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap groupLocalMap = composer1.getCurrentCompositionLocalMap();
            Function0 groupConstructor = companion.getConstructor();
            Function3 groupMaterialize = LayoutKt.materializerOf(groupModifier);
            if (!(composer1.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer1.startNode();
            if (composer1.getInserting()) {
                composer1.createNode(groupConstructor);
            } else {
                composer1.useNode();
            }

            Composer groupUpdater = Updater.a(composer1);
            Updater.c(groupUpdater, rowPolicy, companion.getSetMeasurePolicy());
            Updater.c(groupUpdater, groupLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 groupCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (groupUpdater.getInserting() || !Intrinsics.areEqual(groupUpdater.rememberedValue(), groupKeyHash)) {
                groupUpdater.updateRememberedValue(groupKeyHash);
                groupUpdater.apply(groupKeyHash, groupCompositeKeyHash);
            }

            groupMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
            composer1.startReplaceableGroup(2058660585);

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer1.startReplaceableGroup(240379373);

            // chipIndex restarts at zero in each row, so idx is a position within the row, not
            // across all rows.
            int chipIndex = 0;
            for (Object chipElement : (Iterable) tabsGroup) {
                int currentChipIndex = chipIndex++;
                if (currentChipIndex < 0) {
                    s_2.t();
                }

                GoodsVideoTab chipTab = (GoodsVideoTab) chipElement;
                // Selection uses equals through Intrinsics.areEqual, so any duplicate entries
                // equal to tab are all shown selected.
                boolean isSelected = Intrinsics.areEqual(tab, chipTab);
                // The chip chain starts from a 26 dp value and a 1.0F row-scope value, is clipped
                // with RoundedCornerShapeKt.c(15 dp), then gets palette 19 when selected or
                // Color.Companion.h() otherwise, with the same shape.
                Modifier chipModifier = BackgroundKt.c(
                        ClipKt.clip(
                                RowScope.c(rowScope, SizeKt.i(
                                        modifier, Dp.g(26)), 1.0F, false, 2, null),
                                RoundedCornerShapeKt.c(Dp.g(15))
                        ),
                        isSelected ? ColorPalette.getPalette19() : Color.Companion.h(),
                        RoundedCornerShapeKt.c(Dp.g(15))
                );

                // These finals let the lambda keep this chip's row, position and resolved callback
                // after the loop moves on.
                final int idx = currentChipIndex;
                final int groupIdx = groupIndex;
                final VideoActionCallback chipCallback = callback;
                // Chains a 1 dp value through g0.f_2.f, with palette 05 when selected and palette
                // 30 otherwise, again using the 15 dp shape.
                chipModifier = g0.f_2.f(
                        chipModifier,
                        Dp.g(1),
                        isSelected ? ColorPalette.getPalette05() : ColorPalette.getPalette30(),
                        RoundedCornerShapeKt.c(Dp.g(15))
                );

                // The lambda handed to ClickableKt.e runs onTabChanged first and the optional
                // callback second, and returns Unit.INSTANCE as a Kotlin function type requires.
                chipModifier = ClickableKt.e(
                        chipModifier, false, null, null,
                        () -> {
                            onTabChanged.invoke(chipTab);
                            VideoActionCallback actionCallback = chipCallback;
                            if (actionCallback != null) {
                                // The flat index is idx + 5 * groupIdx, e.g. the third chip of the
                                // second row gives 2 + 5 * 1 = 7. The name sent comes from
                                // getGetName(), while the label uses getName().
                                actionCallback.onVideoAction(idx + 5 * groupIdx, chipTab.getGetName());
                            }
                            return Unit.INSTANCE;
                        },
                        7, null
                );

                // Each chip is its own box node, built with the same sequence and using
                // rememberBoxMeasurePolicy with boxCompanion.o() and false.
                composer1.startReplaceableGroup(733328855);
                final Alignment.Companion boxCompanion = Alignment.Companion;
                final MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(
                        boxCompanion.o(), false, composer1, 0);
                composer1.startReplaceableGroup(-1323940314);
                final int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
                final CompositionLocalMap boxLocalMap = composer1.getCurrentCompositionLocalMap();
                final ComposeUiNode.Companion boxCompanionNode = ComposeUiNode.Companion;
                final Function0 boxConstructor = boxCompanionNode.getConstructor();
                // The materializer takes the full chip chain built above, so any change to
                // chipModifier has to come before this line.
                final Function3 boxMaterialize = LayoutKt.materializerOf(chipModifier);
                if (!(composer1.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }

                composer1.startNode();
                if (composer1.getInserting()) {
                    composer1.createNode(boxConstructor);
                } else {
                    composer1.useNode();
                }

                Composer boxUpdater = Updater.a(composer1);
                Updater.c(boxUpdater, boxMeasurePolicy, boxCompanionNode.getSetMeasurePolicy());
                Updater.c(boxUpdater, boxLocalMap, boxCompanionNode.getSetResolvedCompositionLocals());
                Function2 boxCompositeKeyHash = boxCompanionNode.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxCompositeKeyHash);
                }

                boxMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                composer1.startReplaceableGroup(2058660585);

                final BoxScope boxScope = BoxScopeInstance.INSTANCE;
                final String chipName = chipTab.getName();
                // The label's modifier is placed through boxScope.align with boxCompanion.e() and
                // given two 6 dp values.
                final Modifier textModifier = PaddingKt.m(
                        boxScope.align(modifier, boxCompanion.e()),
                        Dp.g(6), 0.0F, Dp.g(6), 0.0F, 10,
                        null
                );
                final int overflow = TextOverflow.Companion.b();
                // Text color and weight also follow selection: palette 05 and
                // FontWeight.Companion.a() when selected, palette 11 and FontWeight.Companion.d()
                // otherwise, while the size stays at 15 sp.
                final long textColor = isSelected ? ColorPalette.getPalette05() : ColorPalette.getPalette11();
                final long textSize = TextUnitKt.getSp(15);
                final FontWeight fontWeight = isSelected ? FontWeight.Companion.a() : FontWeight.Companion.d();
                // A null chip name becomes an empty string. The three trailing integers after
                // composer1 are bit masks passed through to u0.e2_2.b along with the overflow
                // value and 1.
                u0.e2_2.b(chipName == null ? "" : chipName, textModifier, textColor, textSize, null, fontWeight,
                        null, 0L, null, null, 0L, overflow, false, 1, 0,
                        null, null, composer1, 3072, 3120, 120784);

                // These four calls close the box's groups and node in reverse order of opening.
                composer1.endReplaceableGroup();
                composer1.endNode();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
            }

            // Each row closes in mirror order: the two inner groups, then the node, then the two
            // outer groups.
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            composer1.endNode();
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
        }

        // The column closes the same way, after every row has been emitted.
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup may return null, and then no restart lambda is registered.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            VideoActionCallback cb = callback;
            scope.updateScope((nextComposer, nextChanged) -> {
                // The restart passes the same arguments and the resolved callback, with changed
                // widened by bit 1 through updateChangedFlags.
                goodsVideoChipsBar(
                        tab, tabs, onTabChanged, cb,
                        nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags
                );
                return Unit.INSTANCE;
            });
        }
    }
}
