/*
 * Draws one coupon card: a left panel with the formatted discount, an optional expiring-soon label
 * and threshold text, beside a column of date, title, warning and optional transfer and
 * applicable-goods buttons. The one static entry point folds each argument's change state into two
 * flag words so an unchanged card can be skipped, then fills defaults for two callbacks and two
 * visibility flags. Nested layouts are emitted with strictly paired group and node calls. A
 * restart lambda registered last lets the runtime recompose the card with the same arguments.
 * Colors arrive as strings, parsed at each use.
 */
package app.coupon.transfer;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme2.Palette;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.sync2.e2_2;

import util.ViewUtils;

/**
 * Only a static holder: it is abstract and has no other members, so it cannot be instantiated
 * directly.
 */
public abstract class CouponCard {
    /**
     * $changed carries change flags for the first ten parameters and $changed1 for the last ten.
     * $default has one bit per parameter in declaration order, from bit 0 for isExpiringSoon
     * through bit 19 for isTransferEnabled. For example, onTransferToggle is the sixteenth
     * parameter, so its default bit is 1 << 15 = 32768.
     */
    public static final void CouponCard(boolean isExpiringSoon, String discountInfo, String discountThresholdTitle, String discountThresholdContent, String discountBgColor, String discountTxtColor, String date, String title, String warning, String transferBgColor, String transferBorderColor, String transferTxtColor, String applicableBgColor, String applicableBorderColor, String applicableTxtColor, Function0 onTransferToggle, Function0 onApplicableClick, boolean isAvailable, boolean isTransferVisible, boolean isTransferEnabled, Composer $composer, int $changed, int $changed1, int $default) {
        // Each string is checked before the restart group opens, so a null fails the call without
        // leaving a group open.
        Intrinsics.checkNotNullParameter(discountInfo, "discountInfo");
        Intrinsics.checkNotNullParameter(discountThresholdTitle, "discountThresholdTitle");
        Intrinsics.checkNotNullParameter(discountThresholdContent, "discountThresholdContent");
        Intrinsics.checkNotNullParameter(discountBgColor, "discountBgColor");
        Intrinsics.checkNotNullParameter(discountTxtColor, "discountTxtColor");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(warning, "warning");
        Intrinsics.checkNotNullParameter(transferBgColor, "transferBgColor");
        Intrinsics.checkNotNullParameter(transferBorderColor, "transferBorderColor");
        Intrinsics.checkNotNullParameter(transferTxtColor, "transferTxtColor");
        Intrinsics.checkNotNullParameter(applicableBgColor, "applicableBgColor");
        Intrinsics.checkNotNullParameter(applicableBorderColor, "applicableBorderColor");
        Intrinsics.checkNotNullParameter(applicableTxtColor, "applicableTxtColor");
        // Opens the restart group that endRestartGroup closes at the end; both the skipping path
        // and the full path must reach that call.
        Composer $composer2 = $composer.startRestartGroup(1958353334);
        int $dirty;
        // Each parameter owns a three-bit slot in $dirty, above bit 0: isExpiringSoon uses mask
        // 14, the next parameter 112, and so on in steps of three bits. A defaulted parameter gets
        // the fixed value 6 in its slot. Otherwise, and only if the caller left the slot at zero,
        // composer.changed fills in 4 when the value differs from the last composition and 2 when
        // it matches.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else {
            $dirty = $changed;
            if (($changed & 14) == 0) {
                $dirty |= $composer2.changed(isExpiringSoon) ? 4 : 2;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(discountInfo) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(discountThresholdTitle) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer2.changed(discountThresholdContent) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer2.changed(discountBgColor) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= $composer2.changed(discountTxtColor) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= $composer2.changed(date) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            $dirty |= $composer2.changed(title) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 234881024) == 0) {
            $dirty |= $composer2.changed(warning) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 1879048192) == 0) {
            // transferBgColor fills the tenth slot, mask 1879048192 = 7 << 28, the last whole slot
            // an int holds, so the remaining ten parameters go into $dirty1.
            $dirty |= $composer2.changed(transferBgColor) ? 536870912 : 268435456;
        }
        int $dirty1;
        // $dirty1 repeats the slot layout for the last ten parameters, starting again at mask 14,
        // while their default bits continue from 1024.
        if (($default & 1024) != 0) {
            $dirty1 = $changed1 | 6;
        } else {
            $dirty1 = $changed1;
            if (($changed1 & 14) == 0) {
                $dirty1 |= $composer2.changed(transferBorderColor) ? 4 : 2;
            }
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 112) == 0) {
            $dirty1 |= $composer2.changed(transferTxtColor) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 896) == 0) {
            $dirty1 |= $composer2.changed(applicableBgColor) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 7168) == 0) {
            $dirty1 |= $composer2.changed(applicableBorderColor) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 57344) == 0) {
            $dirty1 |= $composer2.changed(applicableTxtColor) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 458752) == 0) {
            // Callbacks are compared with changedInstance, by identity, so a freshly created
            // lambda counts as changed even if it does the same thing; the other parameters use
            // changed, by equality.
            $dirty1 |= $composer2.changedInstance(onTransferToggle) ? 131072 : 65536;
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 3670016) == 0) {
            $dirty1 |= $composer2.changedInstance(onApplicableClick) ? 1048576 : 524288;
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 29360128) == 0) {
            $dirty1 |= $composer2.changed(isAvailable) ? 8388608 : 4194304;
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 234881024) == 0) {
            $dirty1 |= $composer2.changed(isTransferVisible) ? 67108864 : 33554432;
        }
        if (($default & 524288) != 0) {
            $dirty1 |= 805306368;
        } else if (($changed1 & 1879048192) == 0) {
            // isTransferEnabled takes the last slot of $dirty1, again mask 7 << 28.
            $dirty1 |= $composer2.changed(isTransferEnabled) ? 536870912 : 268435456;
        }
        Function0 transferCallback;
        Function0 applicableCallback;
        // If both flag words, masked, equal the fixed pattern and the composer allows skipping,
        // the body is not run and its groups are skipped in one step.
        if (($dirty & 1533916891) == 306783378 && ($dirty1 & 1533916891) == 306783378 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            // The passed callbacks are kept so the restart lambda below still has values on this
            // path; no defaults are applied here.
            transferCallback = onTransferToggle;
            applicableCallback = onApplicableClick;
        } else {
            // Of the twenty default bits, only these four replace a value here: the two callbacks
            // become do-nothing singletons and both transfer flags become true.
            transferCallback = ($default & 32768) != 0 ? NoOpCallback.INSTANCE : onTransferToggle;
            applicableCallback = ($default & 65536) != 0 ? NoOpCallbackTwo.INSTANCE : onApplicableClick;
            if (($default & 262144) != 0) {
                isTransferVisible = true;
            }
            if (($default & 524288) != 0) {
                isTransferEnabled = true;
            }
            // Trace start and trace end are each guarded by the same check, so an event is
            // recorded only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1958353334, $dirty, $dirty1, "app.coupon.transfer.CouponCard (CouponCard.kt:122)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The outer modifier chain ends with the graphicsLayer from CardGraphicsLayer. The
            // intrinsic Min height makes the card as tall as its content's minimum intrinsic
            // height, which gives the row's children a definite height to fill.
            Modifier cardModifier = GraphicsLayerModifierKt.graphicsLayer(IntrinsicKt.height(SizeKt.h(companion, 0.0F, 1, null), IntrinsicSize.Min), CardGraphicsLayer.INSTANCE);
            Color.Companion colorCompanion = Color.Companion;
            Modifier cardBackground = BackgroundKt.d(cardModifier, colorCompanion.h(), null, 2, null);

            // Outer box
            $composer2.startReplaceableGroup(733328855);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(cardBackground);
            // invalidApplier is called when the composer's applier is not an Applier, which raises
            // an error before any node is emitted.
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new node is built from the constructor; on recomposition
            // useNode reuses the node already at that position.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.a($composer2);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged node gets no redundant update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            // Applies the materialized modifier to the current node before its content group
            // opens.
            skippableUpdate.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
            $composer2.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical verticalCenterAlignment = alignment.getCenterVertically();

            // Row holding the discount panel and the details column
            $composer2.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Centers the discount panel and the details column on the row's vertical middle.
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalCenterAlignment, $composer2, 48);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
            Function0 constructor2 = node.getConstructor();
            // The row adds no modifier of its own beyond the plain companion.
            Function3 skippableUpdate2 = LayoutKt.modifierMaterializerOf(companion);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor2);
            } else {
                $composer2.useNode();
            }
            Composer updater2 = Updater.a($composer2);
            Updater.c(updater2, measurePolicy2, node.getSetMeasurePolicy());
            Updater.c(updater2, localMap2, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = node.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
                updater2.apply(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash2);
            }
            skippableUpdate2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
            $composer2.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // When isAvailable is true the panel takes colorCompanion.h(); the parsed
            // discountBgColor is used only when it is false.
            Modifier left = CouponModifiers.panelBackground(SizeKt.s(SizeKt.d(companion, 0.0F, 1, null), Dp.g(142)), isAvailable ? colorCompanion.h() : ColorKt.Color(ViewUtils.parseColor(discountBgColor)));

            // Discount panel box
            $composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy3 = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap3 = $composer2.getCurrentCompositionLocalMap();
            Function0 constructor3 = node.getConstructor();
            Function3 skippableUpdate3 = LayoutKt.modifierMaterializerOf(left);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor3);
            } else {
                $composer2.useNode();
            }
            Composer updater3 = Updater.a($composer2);
            Updater.c(updater3, measurePolicy3, node.getSetMeasurePolicy());
            Updater.c(updater3, localMap3, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = node.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                updater3.updateRememberedValue(Integer.valueOf(compositeKeyHash3));
                updater3.apply(Integer.valueOf(compositeKeyHash3), setCompositeKeyHash3);
            }
            skippableUpdate3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
            $composer2.startReplaceableGroup(2058660585);
            // Wrapping the optional label in its own group keeps the slots of the following
            // content in the same place whether or not the label is shown.
            $composer2.startReplaceableGroup(1164486579);
            if (isExpiringSoon) {
                // The label text comes from the coupon_expiring_soon resource, drawn at 10 sp with
                // palette colors. The value 4 serves both as the background's corner radius and as
                // a padding.
                String expiringLabel = StringResources_androidKt.stringResource(R.string.coupon_expiring_soon, $composer2, 0);
                long labelSize = TextUnitKt.getSp(10);
                long labelColor = Palette.expiringLabelText();
                Modifier labelPadding = PaddingKt.i(companion, Dp.g(8));
                long labelBackground = Palette.expiringLabelBackground();
                float labelCorner = 4;
                e2_2.b(expiringLabel, PaddingKt.k(BackgroundKt.c(labelPadding, labelBackground, RoundedCornerShapeKt.c(Dp.g(labelCorner))), Dp.g(labelCorner), 0.0F, 2, null), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3456, 0, 131056);
            }
            $composer2.endReplaceableGroup();
            Arrangement.HorizontalOrVertical centerArrangement = arrangement.getCenter();
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            float startPadding = Dp.g(12);
            float padding10 = 10;
            // The discount column gets paddings built from 12 and 10 and is aligned to the box's
            // center. The label has no alignment of its own, so it sits at the top start that the
            // box policy uses.
            Modifier end = boxScope.align(PaddingKt.m(companion, startPadding, 0.0F, Dp.g(padding10), 0.0F, 10, null), alignment.getCenter());

            // Discount column
            $composer2.startReplaceableGroup(-483455358);
            // Children are centered on both axes inside the column.
            MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally, $composer2, 54);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap4 = $composer2.getCurrentCompositionLocalMap();
            Function0 constructor4 = node.getConstructor();
            Function3 skippableUpdate4 = LayoutKt.modifierMaterializerOf(end);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor4);
            } else {
                $composer2.useNode();
            }
            Composer updater4 = Updater.a($composer2);
            Updater.c(updater4, measurePolicy4, node.getSetMeasurePolicy());
            Updater.c(updater4, localMap4, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash4 = node.getSetCompositeKeyHash();
            if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), Integer.valueOf(compositeKeyHash4))) {
                updater4.updateRememberedValue(Integer.valueOf(compositeKeyHash4));
                updater4.apply(Integer.valueOf(compositeKeyHash4), setCompositeKeyHash4);
            }
            skippableUpdate4.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
            $composer2.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The builder collects plain and styled runs. Each styled run is pushed, appended and
            // popped inside try/finally, so a failing append cannot leave the style open for later
            // text.
            AnnotatedString.Builder start = new AnnotatedString.Builder(0, 1, null);
            // A leading "$" or a trailing non-digit unit gets its own, smaller style
            if (Intrinsics.areEqual(String.valueOf(StringsKt.f1(discountInfo)), "$")) {
                // The symbol span uses the parsed discountTxtColor at 20 sp.
                int styleIndex = start.pushStyle(new SpanStyle(ColorKt.Color(ViewUtils.parseColor(discountTxtColor)), TextUnitKt.getSp(20), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null));
                try {
                    start.append("$");
                    Unit unit = Unit.INSTANCE;
                } finally {
                    start.pop(styleIndex);
                }
                // Everything after the first character follows outside the span. The styled run is
                // always the literal "$", and "$5" would give the plain run "5".
                String substring = discountInfo.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                start.append(substring);
            } else {
                // Otherwise the character returned by i1 decides: if it is non-null and not a
                // digit, it is placed in a styled span after the rest of the string.
                Character ci = StringsKt.i1(discountInfo);
                if (ci != null && !Character.isDigit(ci.charValue())) {
                    // The plain part drops the final character, so "50%" gives "50". The length
                    // guard skips substring on an empty string.
                    if (discountInfo.length() > 0) {
                        String substring2 = discountInfo.substring(0, discountInfo.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        start.append(substring2);
                    }
                    int styleIndex2 = start.pushStyle(new SpanStyle(ColorKt.Color(ViewUtils.parseColor(discountTxtColor)), TextUnitKt.getSp(20), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null));
                    try {
                        // String.valueOf turns that character into a one-character run.
                        start.append(String.valueOf(StringsKt.i1(discountInfo)));
                        Unit unit2 = Unit.INSTANCE;
                    } finally {
                        start.pop(styleIndex2);
                    }
                } else if (discountInfo.length() > 0) {
                    start.append(discountInfo);
                }
            }
            // toAnnotatedString fixes the runs built above; the builder is not used again.
            AnnotatedString discountText = start.toAnnotatedString();
            Modifier discountModifier = SizeKt.h(companion, 0.0F, 1, null);
            ha.b_2.a_2 placeholderHighlight = ha.b_2.a;
            // The tag card_discount_info lets UI tests find the discount text. As with the other
            // texts below, isAvailable and the shared placeholder highlight are passed on to
            // ia.b_2.c.
            Modifier discountInfoModifier = TestTagKt.testTag(ia.b_2.c(discountModifier, isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), "card_discount_info");
            TextAlign.Companion textAlign = TextAlign.Companion;
            int centerAlign = textAlign.a();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            int ellipsis = textOverflow.b();
            long discountSize = TextUnitKt.getSp(30);
            // The text is drawn at 30 sp, larger than its 20 sp span, with discountTxtColor parsed
            // again for the whole text.
            e2_2.c(discountText, discountInfoModifier, ColorKt.Color(ViewUtils.parseColor(discountTxtColor)), discountSize, null, null, null, 0L, null, TextAlign.g(centerAlign), 0L, ellipsis, false, 1, 0, null, null, null, $composer2, 3072, 3120, 251376);
            // Title and content are joined on two lines and drawn at 13 sp in the same text color;
            // for example, "Min. spend" and "$100" give "Min. spend\n$100".
            String thresholdLabel = discountThresholdTitle + "\n" + discountThresholdContent;
            long thresholdSize = TextUnitKt.getSp(13);
            long thresholdColor = ColorKt.Color(ViewUtils.parseColor(discountTxtColor));
            int thresholdAlign = textAlign.a();
            e2_2.b(thresholdLabel, ia.b_2.c(SizeKt.h(companion, 0.0F, 1, null), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), thresholdColor, thresholdSize, null, null, null, 0L, null, TextAlign.g(thresholdAlign), 0L, 0, false, 0, 0, null, null, $composer2, 3072, 0, 130544);
            // Closes the discount column, then the panel box, each with its four-step close.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            Modifier weighted = k0.v0_2.c(rowScope, companion, 1.0F, false, 2, null);
            float paddingStart = Dp.g(padding10);
            // padding10 and size15 are reused for column padding, spacers, button corners and
            // button padding, so changing one moves several places at once.
            float size15 = 15;
            Modifier rightColumn = PaddingKt.l(weighted, paddingStart, Dp.g(size15), Dp.g(padding10), Dp.g(padding10));

            // Details column
            $composer2.startReplaceableGroup(-483455358);
            // Details stack from the top and align to the start edge.
            MeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap5 = $composer2.getCurrentCompositionLocalMap();
            Function0 constructor5 = node.getConstructor();
            Function3 skippableUpdate5 = LayoutKt.modifierMaterializerOf(rightColumn);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor5);
            } else {
                $composer2.useNode();
            }
            Composer updater5 = Updater.a($composer2);
            Updater.c(updater5, measurePolicy5, node.getSetMeasurePolicy());
            Updater.c(updater5, localMap5, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash5 = node.getSetCompositeKeyHash();
            if (updater5.getInserting() || !Intrinsics.areEqual(updater5.rememberedValue(), Integer.valueOf(compositeKeyHash5))) {
                updater5.updateRememberedValue(Integer.valueOf(compositeKeyHash5));
                updater5.apply(Integer.valueOf(compositeKeyHash5), setCompositeKeyHash5);
            }
            skippableUpdate5.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
            $composer2.startReplaceableGroup(2058660585);
            long dateSize = TextUnitKt.getSp(13);
            long dateColor = Palette.primaryText();
            // $dirty >> 18 & 14 moves date's slot, mask 7 << 19, down to mask 14, the first slot
            // of the call's flag word, so the text call sees whether date changed. 3456 is ORed in
            // as in the other text calls.
            e2_2.b(date, ia.b_2.c(SizeKt.h(companion, 0.0F, 1, null), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), dateColor, dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, $dirty >> 18 & 14 | 3456, 0, 131056);
            // Reading LocalDensity here makes the card recompose when density changes.
            Density density = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
            long titleSize = TextUnitKt.getSp(15);
            long titleColor = Palette.primaryText();
            long lineHeight = TextUnitKt.getEm(1.2);
            // Title height is fixed to 40sp converted to dp
            e2_2.b(title, ia.b_2.c(SizeKt.i(SizeKt.h(companion, 0.0F, 1, null), Dp.d(density.G(TextUnitKt.getSp(40))).y()), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), titleColor, titleSize, null, null, null, 0L, null, null, lineHeight, textOverflow.b(), false, 2, 0, null, null, $composer2, $dirty >> 21 & 14 | 3456, 3126, 119792);
            // A gap built from padding10 separates the title and the warning; a gap built from 6
            // follows the warning.
            SpacerKt.Spacer(SizeKt.i(companion, Dp.g(padding10)), $composer2, 6);
            long warningSize = TextUnitKt.getSp(10);
            long warningColor = Palette.warningText();
            // For warning, slot 7 << 25 shifted right by 24 lands on mask 14.
            e2_2.b(warning, ia.b_2.c(SizeKt.h(companion, 0.0F, 1, null), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), warningColor, warningSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, $dirty >> 24 & 14 | 3456, 0, 131056);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.g(6)), $composer2, 6);
            // The button row sits in its own group, so hiding it with isTransferVisible does not
            // shift the slots of anything composed after it.
            $composer2.startReplaceableGroup(-1202715571);
            if (isTransferVisible) {
                // Button row
                $composer2.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy6 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer2, 0);
                $composer2.startReplaceableGroup(-1323940314);
                int compositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap localMap6 = $composer2.getCurrentCompositionLocalMap();
                Function0 constructor6 = node.getConstructor();
                Function3 skippableUpdate6 = LayoutKt.modifierMaterializerOf(companion);
                if (!($composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(constructor6);
                } else {
                    $composer2.useNode();
                }
                Composer updater6 = Updater.a($composer2);
                Updater.c(updater6, measurePolicy6, node.getSetMeasurePolicy());
                Updater.c(updater6, localMap6, node.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash6 = node.getSetCompositeKeyHash();
                if (updater6.getInserting() || !Intrinsics.areEqual(updater6.rememberedValue(), Integer.valueOf(compositeKeyHash6))) {
                    updater6.updateRememberedValue(Integer.valueOf(compositeKeyHash6));
                    updater6.apply(Integer.valueOf(compositeKeyHash6), setCompositeKeyHash6);
                }
                skippableUpdate6.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, Integer.valueOf(0));
                $composer2.startReplaceableGroup(2058660585);
                // The label switches to coupon_cannot_transfer_btn when transfer is disabled. The
                // button is still shown, but its remembered click ignores taps.
                String transferLabel = StringResources_androidKt.stringResource(isTransferEnabled ? R.string.coupon_transfer_btn : R.string.coupon_cannot_transfer_btn, $composer2, 0);
                long transferSize = TextUnitKt.getSp(15);
                long transferTextColor = ColorKt.Color(ViewUtils.parseColor(transferTxtColor));
                // Clip, background and border all use the size15 corner shape so their outlines
                // match; their colors come from transferBgColor and transferBorderColor.
                Modifier transferBackground = BackgroundKt.c(ia.b_2.c(ClipKt.clip(companion, RoundedCornerShapeKt.c(Dp.g(size15))), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), ColorKt.Color(ViewUtils.parseColor(transferBgColor)), RoundedCornerShapeKt.c(Dp.g(size15)));
                float borderWidth = 1;
                Modifier transferBorder = BorderKt.f(transferBackground, Dp.g(borderWidth), ColorKt.Color(ViewUtils.parseColor(transferBorderColor)), RoundedCornerShapeKt.c(Dp.g(size15)));
                Boolean transferEnabledKey = isTransferEnabled;
                $composer2.startReplaceableGroup(511388516);
                // The non-short-circuit | makes both changed() calls run every time, which keeps
                // the composer's slot reads in the same order on each pass.
                boolean changed = $composer2.changed(transferEnabledKey) | $composer2.changed(transferCallback);
                Object transferClick = $composer2.rememberedValue();
                // A new click lambda is made only when the enabled state or the callback changed,
                // or on first composition when nothing is remembered yet.
                if (changed || transferClick == Composer.Companion.getEmpty()) {
                    boolean enabled = isTransferEnabled;
                    Function0 callback = transferCallback;
                    // Only forwards the click while transfer is enabled
                    final class TransferClick extends Lambda implements Function0 {
                        public TransferClick() {
                            super(0);
                        }

                        /**
                         * enabled is captured when the lambda is made. Because isTransferEnabled
                         * is part of the key, a change to it builds a fresh lambda rather than
                         * leaving a stale one.
                         */
                        public final void run() {
                            if (enabled) {
                                callback.invoke();
                            }
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    // The new lambda is stored in the remembered slot, and later passes reuse it
                    // until the key changes.
                    transferClick = new TransferClick();
                    $composer2.updateRememberedValue(transferClick);
                }
                $composer2.endReplaceableGroup();
                // The remembered lambda, not a new one, goes to the click modifier, so an
                // unchanged card keeps the same click handler.
                Modifier transferClickable = ClickableKt.e(transferBorder, false, null, null, (Function0) transferClick, 7, null);
                float horizontalPadding = Dp.g(padding10);
                float verticalPadding = 5;
                e2_2.b(transferLabel, PaddingKt.j(transferClickable, horizontalPadding, Dp.g(verticalPadding)), transferTextColor, transferSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3072, 0, 131056);
                // A spacer built from 8 separates the two buttons.
                SpacerKt.Spacer(SizeKt.s(companion, Dp.g(8)), $composer2, 6);
                // The applicable-goods label comes from its own resource, whatever the value of
                // isTransferEnabled.
                String applicableLabel = StringResources_androidKt.stringResource(R.string.applicable_goods_btn, $composer2, 0);
                long applicableSize = TextUnitKt.getSp(15);
                long applicableTextColor = ColorKt.Color(ViewUtils.parseColor(applicableTxtColor));
                Modifier applicableButton = BorderKt.f(BackgroundKt.c(ia.b_2.c(ClipKt.clip(companion, RoundedCornerShapeKt.c(Dp.g(size15))), isAvailable, 0L, null, ia.a_2.a(placeholderHighlight, null, 0.0F, $composer2, 8, 3), null, null, 54, null), ColorKt.Color(ViewUtils.parseColor(applicableBgColor)), RoundedCornerShapeKt.c(Dp.g(size15))), Dp.g(borderWidth), ColorKt.Color(ViewUtils.parseColor(applicableBorderColor)), RoundedCornerShapeKt.c(Dp.g(size15)));
                $composer2.startReplaceableGroup(1157296644);
                // Keyed on the callback alone, since this click forwards unconditionally.
                boolean changed2 = $composer2.changed(applicableCallback);
                Object objectRememberedValue = $composer2.rememberedValue();
                if (changed2 || objectRememberedValue == Composer.Companion.getEmpty()) {
                    Function0 applicableClickBody = applicableCallback;
                    final class ApplicableClick extends Lambda implements Function0 {
                        public ApplicableClick() {
                            super(0);
                        }

                        public final void run() {
                            applicableClickBody.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    objectRememberedValue = new ApplicableClick();
                    $composer2.updateRememberedValue(objectRememberedValue);
                }
                $composer2.endReplaceableGroup();
                // The applicable-goods button repeats the transfer button's corner shape, border
                // width 1 and padding values, with its own three colors.
                e2_2.b(applicableLabel, PaddingKt.j(ClickableKt.e(applicableButton, false, null, null, (Function0) objectRememberedValue, 7, null), Dp.g(padding10), Dp.g(verticalPadding)), applicableTextColor, applicableSize, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, null, $composer2, 3072, 3120, 120816);
                $composer2.endReplaceableGroup();
                $composer2.endNode();
                $composer2.endReplaceableGroup();
                $composer2.endReplaceableGroup();
            }
            // Closes the button-row group, then the details column, the row and the outer box,
            // each with its four-step close.
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            // Closes the trace opened above, under the same guard.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this composition needs no restart scope. Otherwise the
        // lambda below is registered so the runtime can rerun the card when it is invalidated.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the resolved callbacks and transfer flags, so a recomposition
            // passes them as they stood after defaults were applied.
            Function0 restartTransferCallback = transferCallback;
            Function0 restartApplicableCallback = applicableCallback;
            boolean restartTransferVisible = isTransferVisible;
            boolean restartTransferEnabled = isTransferEnabled;
            // Recomposes this card with the same arguments
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void run(Composer composer, int force) {
                    // Calls the card again with $changed given bit 0 through updateChangedFlags,
                    // $changed1 passed through the same function without it, and the original
                    // $default mask.
                    CouponCard.CouponCard(isExpiringSoon, discountInfo, discountThresholdTitle, discountThresholdContent, discountBgColor, discountTxtColor, date, title, warning, transferBgColor, transferBorderColor, transferTxtColor, applicableBgColor, applicableBorderColor, applicableTxtColor, restartTransferCallback, restartApplicableCallback, isAvailable, restartTransferVisible, restartTransferEnabled, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    // Casts the composer and unboxes the int before delegating to run.
                    run((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The scope keeps this lambda for later recomposition.
            endRestartGroup.updateScope(new Restart());
        }
    }
}
