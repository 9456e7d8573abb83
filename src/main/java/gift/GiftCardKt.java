/*
 * Renders one gift as a card, with each of its goods as a row under the header. GiftCard resolves
 * its defaulted arguments and picks the container color from isNewGift. It then hands a
 * GiftCardContent lambda to SurfaceKt; that lambda builds a column holding a header row and then
 * calls MineBex once per GoodsInfo. Every layout is built by hand through the Composer in a fixed
 * order: a replaceable group, a node created on first insertion or reused afterwards, its measure
 * policy, locals and key hash, the modifier, then the children. These are closed again in exact
 * reverse order. Both composables end by registering a restart lambda, so a recomposition can call
 * them again with the same arguments.
 */
package gift;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material.DividerKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.dorviria.mobile.domain.data.model.gift.GiftResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.AppPalette;
import theme.AppTheme;

/**
 * Composables for a gift card: a clickable surface with a title row, a new-gift label or spacer
 * plus a date, then one MineBex row per goods item.
 */
public abstract class GiftCardKt {
    /**
     * Bits of defaults mark arguments the caller left out: value 1 for modifier and value 8 for
     * onClick. For example, defaults 9 uses both Modifier.Companion and NoOpAction.INSTANCE, while
     * defaults 0 keeps what was passed. gift must be non-null, or checkNotNullParameter throws
     * before any group is started.
     */
    public static final void GiftCard(Modifier modifier, final boolean enabled, final GiftResult.Gift gift, Function0 onClick, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        // The restart group opened here is closed by endRestartGroup further down. Its scope is
        // what lets this single call be re-run on its own during recomposition.
        Composer $composer = composer.startRestartGroup(2057526893);
        // From here on only the resolved values are used, including the copies the restart lambda
        // captures.
        Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        Function0 onClick2 = (defaults & 8) != 0 ? NoOpAction.INSTANCE : onClick;
        // Tracing starts only when a trace is in progress. The matching traceEventEnd after the
        // surface call sits under the same check, so the two stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2057526893, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftCard (GiftCard.kt:73)");
        }
        RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.g(8));
        // The group brackets the color choice because only the non-new branch reads MaterialTheme
        // colors through the composer. isNewGift is a nullable Boolean, and comparing it with
        // Boolean.TRUE treats null as not new, so only an explicit true selects palette 36.
        $composer.startReplaceableGroup(1391661395);
        long containerColor = Intrinsics.areEqual(gift.isNewGift(), Boolean.TRUE) ? AppPalette.getPalette36() : MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable).n();
        $composer.endReplaceableGroup();
        // Body of the surface, run by the composable lambda with its own composer and change bits.
        // It reads enabled, gift and horizontalPadding from the enclosing call, so a fresh
        // instance is created each time GiftCard runs.
        final class GiftCardContent extends Lambda implements Function2 {
            public GiftCardContent() {
                super(2);
            }

            public final void content(Composer composer, int i) {
                // When the change bits match this test and the composer reports it may skip,
                // skipToGroupEnd keeps the previous output and none of the layout below is
                // rebuilt.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2128345529, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftCard.<anonymous> (GiftCard.kt:86)");
                    }
                    // Outer column with top arrangement, start alignment and no modifier of its
                    // own. The same emit sequence repeats for every layout in this file, so a
                    // change to one block usually needs the same shape in the others.
                    composer.startReplaceableGroup(-483455358);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical top = arrangement.getTop();
                    Alignment.Companion companion = Alignment.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, companion.getStart(), composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    // The key hash and the current composition locals are read before the node is
                    // opened, so they describe this position in the tree when they are written
                    // into the node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 constructor = uiNode.getConstructor();
                    Function3 materializer = LayoutKt.materializerOf(modifierCompanion);
                    // invalidApplier fails the call when the current applier is not an Applier,
                    // before any node is touched.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a new node is built from the ComposeUiNode constructor.
                    // On later passes the node already held for this slot is reused, so the node
                    // survives recomposition.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.a(composer);
                    Updater.c(updater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
                    Updater.c(updater, currentCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, so a reused node is not written again on every
                    // pass.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        updater.updateRememberedValue(currentCompositeKeyHash);
                        updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    // The column's modifier is materialized only after the node exists and its
                    // measure policy and locals are set, and before any child group opens.
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    // Everything emitted from here until the matching close at the end of this
                    // body becomes a child of the column node.
                    composer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
                    Arrangement.HorizontalOrVertical rowArrangement = arrangement.e();
                    Modifier cardModifier = IntrinsicKt.a(SizeKt.h(modifierCompanion, 0.0F, 1, null), IntrinsicSize.Min);
                    // The same value feeds the header's PaddingKt call here and the divider's
                    // PaddingKt call between goods, so the two stay equal when it changes.
                    float horizontalPadding = 15;
                    // enabled reaches this header modifier through the same ia.b_2.c call that
                    // MineBex uses for its image, name and spec row modifiers.
                    Modifier rowModifier = ia.b_2.c(PaddingKt.j(cardModifier, Dp.g(horizontalPadding), Dp.g(13)), enabled, 0L, null, ia.a_2.a(ha.b_2.a, null, 0.0F, composer, 8, 3), null, null, 54, null);
                    Alignment.Vertical verticalAlignment = companion.i();
                    // Header row, the column's first child, measured with the arrangement and
                    // vertical alignment read just above.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int hashCodeCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Function0 constructor2 = uiNode.getConstructor();
                    Function3 materializerOf = LayoutKt.materializerOf(rowModifier);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    Composer updater2 = Updater.a(composer);
                    Updater.c(updater2, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
                    Updater.c(updater2, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash2 = uiNode.getSetCompositeKeyHash();
                    if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), hashCodeCompositeKeyHash)) {
                        updater2.updateRememberedValue(hashCodeCompositeKeyHash);
                        updater2.apply(hashCodeCompositeKeyHash, setCompositeKeyHash2);
                    }
                    materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    // The header row's children start here: first the weighted icon-and-title row,
                    // then the label-and-date row.
                    composer.startReplaceableGroup(2058660585);
                    RowScopeInstance $this$Row = RowScopeInstance.INSTANCE;
                    Alignment.Vertical verticalAlignment2 = companion.i();
                    // Weight 1 gives the icon-and-title row whatever width the header row has left
                    // after its unweighted child, the label-and-date row, has been measured. A
                    // long title therefore gives way instead of pushing the date out.
                    Modifier weightModifier = RowScope.weight$default($this$Row, modifierCompanion, 1.0F, false, 2, null);
                    composer.startReplaceableGroup(693286680);
                    // Inner row for the icon, a spacer and the title, using start arrangement,
                    // with the weighted modifier materialized below.
                    MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment2, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int hashCodeCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Function0 constructor3 = uiNode.getConstructor();
                    Function3 materializerOf2 = LayoutKt.materializerOf(weightModifier);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor3);
                    } else {
                        composer.useNode();
                    }
                    Composer updater3 = Updater.a(composer);
                    Updater.c(updater3, rowMeasurePolicy2, uiNode.getSetMeasurePolicy());
                    Updater.c(updater3, compositionLocalMap2, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash3 = uiNode.getSetCompositeKeyHash();
                    if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), hashCodeCompositeKeyHash2)) {
                        updater3.updateRememberedValue(hashCodeCompositeKeyHash2);
                        updater3.apply(hashCodeCompositeKeyHash2, setCompositeKeyHash3);
                    }
                    materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_giftbox_filled, composer, 0);
                    long icon = AppPalette.getPalette05();
                    IconKt.a(painterResource, "giftIcon", SizeKt.p(modifierCompanion, Dp.g(24)), icon, composer, 3512, 0);
                    // spacing is reused for the gap after the icon and for both gaps around the
                    // label in the next row.
                    float spacing = 5;
                    SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.g(spacing)), composer, 6);
                    // A null title becomes an empty string, so the text node is still emitted and
                    // the row keeps the same children.
                    String title = gift.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    long titleSize = TextUnitKt.f(19);
                    FontWeight titleWeight = FontWeight.Companion.a();
                    TextKt.b(title, SizeKt.h(modifierCompanion, 0.0F, 1, null), 0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, null, composer, 199728, 3120, 120788);
                    // Closes the icon-and-title row in reverse order: its content group, its node,
                    // its layout group, then its row group.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // Second child of the header row: a spacer, then either the new-gift label or
                    // a spacer sized with 40, another spacer, and the date.
                    composer.startReplaceableGroup(693286680);
                    // Start arrangement and top alignment, with only Modifier.Companion, so this
                    // row keeps its own measured width inside the header.
                    MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangement.getStart(), companion.getTop(), composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Function0 constructor4 = uiNode.getConstructor();
                    Function3 materializer2 = LayoutKt.materializerOf(modifierCompanion);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    Composer updater4 = Updater.a(composer);
                    Updater.c(updater4, rowMeasurePolicy3, uiNode.getSetMeasurePolicy());
                    Updater.c(updater4, currentCompositionLocalMap2, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash4 = uiNode.getSetCompositeKeyHash();
                    if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), currentCompositeKeyHash2)) {
                        updater4.updateRememberedValue(currentCompositeKeyHash2);
                        updater4.apply(currentCompositeKeyHash2, setCompositeKeyHash4);
                    }
                    materializer2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.g(spacing)), composer, 6);
                    // This is the same null-as-false test used for the container color, so the
                    // label and the card's color are chosen from the same check.
                    if (Intrinsics.areEqual(gift.isNewGift(), Boolean.TRUE)) {
                        // The two branches use different group keys. When isNewGift changes, the
                        // composer replaces one child with the other instead of reusing the slots
                        // of the wrong branch.
                        composer.startReplaceableGroup(-228599850);
                        String newGiftWording = StringResources_androidKt.stringResource(R.string.giftbox_new_gift, composer, 0);
                        long newGiftSize = TextUnitKt.f(13);
                        TextKt.b(newGiftWording, null, AppPalette.getPalette16(), newGiftSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-228599595);
                        SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.g(40)), composer, 6);
                        composer.endReplaceableGroup();
                    }
                    SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.g(spacing)), composer, 6);
                    // A null date is shown as an empty string, so the row's last child is present
                    // in every case.
                    String date = gift.getDate();
                    if (date == null) {
                        date = "";
                    }
                    long dateSize = TextUnitKt.f(13);
                    TextKt.b(date, null, AppTheme.INSTANCE.getColors(composer, 6).getTextColor(), dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the label-and-date row, then the header row's content group, node,
                    // layout group and row group, leaving only the column open for the goods.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // The list is read once for the loop. A null list draws no goods and no
                    // dividers.
                    List<GiftResult.Gift.GoodsInfo> goodsInfos = gift.getGoodsInfos();
                    // This group is opened and closed whether or not the list is null, so the
                    // column's slot layout keeps the same shape either way.
                    composer.startReplaceableGroup(-1212298977);
                    if (goodsInfos != null) {
                        int index = 0;
                        // Goods are drawn in list order, one MineBex row each.
                        for (Object item : goodsInfos) {
                            // index goes negative only if the count passes Integer.MAX_VALUE and
                            // wraps; throwIndexOverflow then throws instead of drawing with a
                            // wrong index.
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Moves the change bits recorded for enabled into the slot MineBex
                            // reads for its first parameter.
                            MineBex(enabled, (GiftResult.Gift.GoodsInfo) item, composer, changed >> 3 & 14 | 64);
                            // The list is fetched again to find the last index. With three goods
                            // the last index is 2, so dividers follow items 0 and 1 only, and a
                            // single-item list gets none.
                            List<GiftResult.Gift.GoodsInfo> goodsInfos2 = gift.getGoodsInfos();
                            // Divider between goods, but not after the last one
                            if (index != (goodsInfos2 != null ? goodsInfos2.size() - 1 : 0)) {
                                DividerKt.a(PaddingKt.k(Modifier.Companion, Dp.g(horizontalPadding), 0.0F, 2, null), 0L, 0.0F, 0.0F, composer, 6, 14);
                            }
                            index = nextIndex;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    // Closes the goods group, then the column's content group, node, layout group
                    // and outer group opened at the top of this body.
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // Unboxes the change bits, which arrive as a Number, and returns Unit as Function2
                // callers expect.
                content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // Gets the resolved onClick and modifier, the shape and the container color chosen above.
        // The content is wrapped by composableLambda under the same key the content traces with,
        // so the composer tracks one lambda for this call site across recompositions.
        SurfaceKt.b(onClick2, modifier2, !enabled, shape, containerColor, 0L, null, Dp.g(3), null, ComposableLambdaKt.composableLambda($composer, -2128345529, true, new GiftCardContent()), $composer, changed >> 9 & 14 | 817889280 | changed << 3 & 112, 352);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the scope was not used, and in that case no restart
        // lambda is registered.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The resolved modifier and onClick are captured, and defaults is passed again as
            // well, so a restart goes through the same default branches as this call.
            Modifier modifier3 = modifier2;
            Function0 onClick3 = onClick2;
            final class GiftCardRestart extends Lambda implements Function2 {
                public GiftCardRestart() {
                    super(2);
                }

                public final void restart(Composer composer, int i) {
                    // Re-enters GiftCard with the captured arguments. The lowest bit of changed is
                    // forced on, and the result goes through updateChangedFlags before use.
                    GiftCardKt.GiftCard(modifier3, enabled, gift, onClick3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The lambda is stored in the scope and is what the composer runs when only this call
            // must be redrawn.
            scopeUpdateScope.updateScope(new GiftCardRestart());
        }
    }

    /**
     * Draws one goods row: an image, a spacer, then a column with the name above a row of spec and
     * count. goodsInfo must be non-null, but each of its text fields may be null and is shown as
     * an empty string. enabled is used only in the image, name and spec row modifiers and in the
     * restart call.
     */
    public static final void MineBex(final boolean enabled, final GiftResult.Gift.GoodsInfo goodsInfo, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        Composer $composer = composer.startRestartGroup(-1746554302);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1746554302, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.MineBex (GiftCard.kt:154)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillWidth = SizeKt.h(modifierCompanion, 0.0F, 1, null);
        IntrinsicSize intrinsicSize = IntrinsicSize.Min;
        Modifier intrinsicModifier = IntrinsicKt.a(fillWidth, intrinsicSize);
        float padding = 15;
        Modifier rowModifier = PaddingKt.l(intrinsicModifier, Dp.g(padding), Dp.g(5), Dp.g(12), Dp.g(padding));
        // Outer row with start arrangement and top alignment, built on the modifier chain that
        // carries the padding values 15, 5, 12 and 15.
        $composer.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal horizontal = arrangement.getStart();
        Alignment.Companion companion = Alignment.Companion;
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, companion.getTop(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 constructor = uiNode.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(rowModifier);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.c(updater, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        // The outer row's modifier is applied only after the node exists and its policy and locals
        // are set.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance $this$Row = RowScopeInstance.INSTANCE;
        // Declared before the branch so that both the preview path and the loading path feed the
        // single Image call below.
        Painter painter;
        // In preview mode show the default drawable instead of loading the image
        if ((Boolean) $composer.consume(InspectionModeKt.getLocalInspectionMode())) {
            // Each branch has its own group key, so switching inspection mode swaps the groups
            // instead of reusing one branch's slots for the other.
            $composer.startReplaceableGroup(-528194946);
            painter = PainterResources_androidKt.painterResource(R.drawable.main_page_load_default, $composer, 0);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-528194861);
            // A null image string is passed on as empty. GlideCenterCrop goes to ea.b_2.d as its
            // Function2 argument.
            String goodsImage = goodsInfo.getGoodsImage();
            if (goodsImage == null) {
                goodsImage = "";
            }
            fa.h_2 rememberGlidePainter = ea.b_2.d(goodsImage, null, null, GlideCenterCrop.INSTANCE, true, 0, 0, $composer, 27648, 102);
            $composer.endReplaceableGroup();
            painter = rememberGlidePainter;
        }
        Modifier imageModifier = SizeKt.p(modifierCompanion, Dp.g(82));
        // One shared ha.b_2.a value feeds the highlight argument of the image, name and spec row
        // modifiers.
        ha.b_2.a_2 highlightCompanion = ha.b_2.a;
        ImageKt.Image(painter, "goodsImage",
                ia.b_2.c(imageModifier, enabled, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, $composer, 8, 3), null, null, 54, null), null, null, 0.0F,
                null, $composer, 56, 120);
        SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.g(10)), $composer, 6);
        Arrangement.HorizontalOrVertical columnArrangement = arrangement.e();
        Modifier columnModifier = SizeKt.d(modifierCompanion, 0.0F, 1, null);
        // Text column beside the image; it holds the name and then the spec-and-count row.
        $composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, companion.getStart(), $composer, 6);
        $composer.startReplaceableGroup(-1323940314);
        int hashCodeCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
        Function0 constructor2 = uiNode.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(columnModifier);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor2);
        } else {
            $composer.useNode();
        }
        Composer updater2 = Updater.a($composer);
        Updater.c(updater2, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.c(updater2, compositionLocalMap2, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash2 = uiNode.getSetCompositeKeyHash();
        if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), hashCodeCompositeKeyHash)) {
            updater2.updateRememberedValue(hashCodeCompositeKeyHash);
            updater2.apply(hashCodeCompositeKeyHash, setCompositeKeyHash2);
        }
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
        // The column's children start here, in order: the name, then the spec-and-count row.
        $composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
        // The empty-string fallbacks for name, spec and count keep every text node present, so the
        // column's child count does not depend on which fields are null.
        String name = goodsInfo.getGoodsName();
        if (name == null) {
            name = "";
        }
        AppTheme appTheme = AppTheme.INSTANCE;
        long textColor = appTheme.getColors($composer, 6).getTextColor();
        Modifier nameModifier = ia.b_2.c(SizeKt.i(SizeKt.h(modifierCompanion,
                0.0F, 1, null), Dp.g(40)), enabled, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, $composer, 8, 3), null, null, 54, null);
        long tvLineHeight = TextUnitKt.b(1.2);
        TextOverflow.Companion overflowCompanion = TextOverflow.Companion;
        int nameOverflow = overflowCompanion.b();
        TextKt.b(name, nameModifier, textColor, TextUnitKt.f(15), null, null, null, 0L, null, null, tvLineHeight, nameOverflow, false, 2, 0, null, null, $composer, 3072,
                3126, 119792);
        // In the spec row the spec text is weighted 1, so it takes the width left after the count
        // text is measured at its natural width.
        Arrangement.HorizontalOrVertical specArrangement = arrangement.e();
        Modifier specRowModifier = ia.b_2.c(IntrinsicKt.a(SizeKt.h(modifierCompanion, 0.0F, 1, null), intrinsicSize),
                enabled, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, $composer, 8, 3), null, null, 54, null);
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(specArrangement, companion.getTop(), $composer, 6);
        $composer.startReplaceableGroup(-1323940314);
        int hashCodeCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap compositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
        Function0 constructor3 = uiNode.getConstructor();
        Function3 materializerOf2 = LayoutKt.materializerOf(specRowModifier);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor3);
        } else {
            $composer.useNode();
        }
        Composer updater3 = Updater.a($composer);
        Updater.c(updater3, rowMeasurePolicy2, uiNode.getSetMeasurePolicy());
        Updater.c(updater3, compositionLocalMap3, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash3 = uiNode.getSetCompositeKeyHash();
        if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), hashCodeCompositeKeyHash2)) {
            updater3.updateRememberedValue(hashCodeCompositeKeyHash2);
            updater3.apply(hashCodeCompositeKeyHash2, setCompositeKeyHash3);
        }
        materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        // A null spec is shown as empty, keeping the weighted child in place.
        String goodsSpec = goodsInfo.getGoodsSpec();
        if (goodsSpec == null) {
            goodsSpec = "";
        }
        long textColor2 = appTheme.getColors($composer, 6).getTextColor();
        int specOverflow = overflowCompanion.b();
        TextKt.b(goodsSpec, RowScope.weight$default($this$Row, modifierCompanion, 1.0F, false, 2, null), textColor2, TextUnitKt.f(13), null, null, null, 0L, null, null, 0L, specOverflow,
                false, 1, 0, null, null, $composer, 3072, 3120, 120816);
        // getGoodsCount returns a String, and null is shown as empty like the other fields.
        String goodsCount = goodsInfo.getGoodsCount();
        TextKt.b(goodsCount == null ? "" : goodsCount, null, appTheme.getColors($composer, 6).getTextColor(), TextUnitKt.f(13), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
        // Closes the spec row, then the text column, then the outer row, each as content group,
        // node, layout group and row or column group, mirroring the openings above.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // As in GiftCard, a restart lambda is registered only when a scope comes back.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class MineBexRestart extends Lambda implements Function2 {
                public MineBexRestart() {
                    super(2);
                }

                public final void restart(Composer composer, int i) {
                    // Re-runs with the same enabled and goodsInfo. MineBex has no defaulted
                    // parameters, so no defaults mask is passed.
                    GiftCardKt.MineBex(enabled, goodsInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new MineBexRestart());
        }
    }
}
