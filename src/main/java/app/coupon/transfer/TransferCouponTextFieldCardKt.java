/*
 * Composes a transfer form whose name and phone strings are owned by the caller: each field shows
 * the string passed in and reports edits through its callback. TransferCouponTextFieldCard folds
 * each argument's change state into dirty and swaps in defaults for arguments flagged in i2. It
 * then either skips or hands a CardContent lambda, capturing the resolved values, to SurfaceKt.a.
 * CardContent builds a column of title, name row, phone row and a crossfaded confirm button. A
 * RestartScope registered at the end reruns the function with the same values.
 */
package app.coupon.transfer;

import app.layout.Alignment;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import animation.AnimatedVisibilityKt;
import animation.CrossfadeKt;

import app.ui.theme2.Palette;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.ComposeUtilsKt;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import focus.FocusManager;

import font.FontWeight;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import graphics.SolidColor;

import input.KeyboardType;

import internal.Intrinsics;
import internal.Lambda;

import kotlin.Unit;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnScopeInstance;
import layout.RowKt;
import layout.RowScope;
import layout.RowScopeInstance;
import layout.SpacerKt;

import material.DividerKt;
import material.MaterialTheme;
import material.SurfaceKt;
import material.TextKt;

import measure.LayoutKt;
import measure.MeasurePolicy;

import node.ComposeUiNode;

import resources.StringResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.SnapshotStateKt;
import runtime.Updater;

import shape.RoundedCornerShapeKt;

import text.TextStyle;

import textfield.BasicTextFieldKt;
import textfield.KeyboardOptions;

import unit.Dp;
import unit.TextUnitKt;

public abstract class TransferCouponTextFieldCardKt {
    /**
     * i carries the caller's per-argument change flags and i2 a bitmask of omitted arguments, from
     * bit 0 for name up to bit 7 for onConfirmTransferButtonClick. Every path opens the restart
     * group first and closes it at endRestartGroup, whether the body is skipped or composed.
     */
    public static final void TransferCouponTextFieldCard(String name, Function1 onNameChange, String phone,
            Function1 onPhoneChange, Function1 onFocusChanged, boolean showSuggestRecentTransferTargetButton,
            Function0 onRecentTransferClick, Function0 onConfirmTransferButtonClick, Composer composer, int i,
            int i2) {
        // Each argument owns a three-bit slot in dirty, starting at bit 1. The slots are: name 1-3
        // (mask 14), onNameChange 4-6 (112), phone 7-9 (896), onPhoneChange 10-12 (7168),
        // onFocusChanged 13-15 (57344), the show flag 16-18 (458752), onRecentTransferClick 19-21
        // (3670016), onConfirmTransferButtonClick 22-24 (29360128). Below, 6 marks an omitted
        // argument, 4 a changed one and 2 an unchanged one.
        int dirty = i;
        Composer startRestartGroup = composer.startRestartGroup(-1997672605);
        int nameDefault = i2 & 1;
        // An omitted argument gets 6 in its slot without asking the composer. A slot the caller
        // already filled is kept, and only an empty slot is compared.
        if (nameDefault != 0) {
            dirty = i | 6;
        } else if ((i & 14) == 0) {
            // Example: name passed and changed, with i = 0, gives dirty = 4.
            dirty = (startRestartGroup.changed(name) ? 4 : 2) | i;
        }
        int onNameChangeDefault = i2 & 2;
        if (onNameChangeDefault != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(onNameChange) ? 32 : 16;
        }
        int phoneDefault = i2 & 4;
        // phoneValue, phoneChangeValue and focusChangeValue are assigned on every branch so the
        // skip path and the restart scope can read them. Their defaults are filled in only when
        // the body is composed.
        String phoneValue;
        if (phoneDefault != 0) {
            dirty |= 384;
            phoneValue = phone;
        } else if ((i & 896) == 0) {
            phoneValue = phone;
            dirty |= startRestartGroup.changed(phone) ? 256 : 128;
        } else {
            phoneValue = phone;
        }
        int onPhoneChangeDefault = i2 & 8;
        Function1 phoneChangeValue;
        if (onPhoneChangeDefault != 0) {
            dirty |= 3072;
            phoneChangeValue = onPhoneChange;
        } else if ((i & 7168) == 0) {
            phoneChangeValue = onPhoneChange;
            dirty |= startRestartGroup.changedInstance(onPhoneChange) ? 2048 : 1024;
        } else {
            phoneChangeValue = onPhoneChange;
        }
        int onFocusChangedDefault = i2 & 16;
        Function1 focusChangeValue;
        if (onFocusChangedDefault != 0) {
            dirty |= 24576;
            focusChangeValue = onFocusChanged;
        } else if ((57344 & i) == 0) {
            focusChangeValue = onFocusChanged;
            dirty |= startRestartGroup.changedInstance(onFocusChanged) ? 16384 : 8192;
        } else {
            focusChangeValue = onFocusChanged;
        }
        int showDefault = i2 & 32;
        if (showDefault != 0) {
            dirty |= 196608;
        } else if ((i & 458752) == 0) {
            dirty |= startRestartGroup.changed(showSuggestRecentTransferTargetButton) ? 131072 : 65536;
        }
        int recentDefault = i2 & 64;
        if (recentDefault != 0) {
            dirty |= 1572864;
        } else if ((i & 3670016) == 0) {
            dirty |= startRestartGroup.changedInstance(onRecentTransferClick) ? 1048576 : 524288;
        }
        int confirmDefault = i2 & 128;
        if (confirmDefault != 0) {
            dirty |= 12582912;
        } else if ((i & 29360128) == 0) {
            dirty |= startRestartGroup.changedInstance(onConfirmTransferButtonClick) ? 8388608 : 4194304;
        }
        // These four are assigned in both branches below for the same reason.
        String nameValue;
        Function1 nameChangeValue;
        Function0 recentClickValue;
        Function0 confirmClickValue;
        // Skip when no argument changed and the composer allows skipping
        if ((dirty & 23967451) == 4793490 && startRestartGroup.getSkipping()) {
            // The test above keeps bit 0 plus the low and high bit of each slot: 23967451 is 1 +
            // 10 × (1 + 8 + … + 8^7). It requires exactly 4793490, the low bit of every slot. Slot
            // values 2 and 6 pass, 4 fails, and a set bit 0 always fails. Example: if only phone
            // changed, bits 7-9 hold 4 and bit 7 is clear, so the body is composed. On a skip, the
            // raw arguments rather than their defaults reach the restart scope.
            startRestartGroup.skipToGroupEnd();
            nameValue = name;
            nameChangeValue = onNameChange;
            recentClickValue = onRecentTransferClick;
            confirmClickValue = onConfirmTransferButtonClick;
        } else {
            // Defaults for omitted arguments: empty strings for name and phone, this package's
            // NoOp singletons for the five callbacks, and true for
            // showSuggestRecentTransferTargetButton.
            if (nameDefault != 0) {
                nameValue = "";
            } else {
                nameValue = name;
            }
            if (onNameChangeDefault != 0) {
                nameChangeValue = NoOpStringConsumer.INSTANCE;
            } else {
                nameChangeValue = onNameChange;
            }
            if (phoneDefault != 0) {
                phoneValue = "";
            }
            if (onPhoneChangeDefault != 0) {
                phoneChangeValue = NoOpStringSinkConsumer.INSTANCE;
            }
            if (onFocusChangedDefault != 0) {
                focusChangeValue = NoOpBooleanConsumer.INSTANCE;
            }
            if (showDefault != 0) {
                // The parameter itself is overwritten, so CardContent and the restart scope both
                // see the resolved true.
                showSuggestRecentTransferTargetButton = true;
            }
            if (recentDefault != 0) {
                recentClickValue = NoOpAction.INSTANCE;
            } else {
                recentClickValue = onRecentTransferClick;
            }
            if (confirmDefault != 0) {
                confirmClickValue = NoOpClickAction.INSTANCE;
            } else {
                confirmClickValue = onConfirmTransferButtonClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1997672605, dirty, -1,
                        "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponTextFieldCard (TransferCouponTextFieldCard.kt:39)");
            }
            // Final copies captured by CardContent. A new CardContent is created on every composed
            // run, so it always reads the arguments of that run.
            final String currentName = nameValue;
            final String currentPhone = phoneValue;
            final Function1 focusChange = focusChangeValue;
            final int dirtyFlags = dirty;
            final Function1 nameChange = nameChangeValue;
            final boolean showRecent = showSuggestRecentTransferTargetButton;
            final Function0 recentClick = recentClickValue;
            final Function1 phoneChange = phoneChangeValue;
            final Function0 confirmClick = confirmClickValue;
            // Body handed to SurfaceKt.a. Its invoke opens a column, a name row and a phone row
            // with the same pattern: group, second group, layout node, then scope group. It closes
            // them in reverse, so any group or node added here needs its own matching end.
            final class CardContent extends Lambda implements Function2 {
                public CardContent() {
                    super(2);
                }

                /**
                 * Both text fields read enabled through this helper from one shared state, so they
                 * are enabled or disabled together.
                 */
                public static final boolean isFieldEnabled(MutableState enabledState) {
                    return (Boolean) enabledState.getValue();
                }

                public final void invoke(Composer composer2, int changed) {
                    // Skips only when bit 0 of changed is clear and its slot reads 2 or 6: mask 11
                    // covers bits 0, 1 and 3, with 2 expected.
                    if ((changed & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1756732192, changed, -1,
                                    "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponTextFieldCard.<anonymous> (TransferCouponTextFieldCard.kt:51)");
                        }
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // The same 15 feeds both arrangement.o and the column's PaddingKt.i
                        // modifier, so editing it changes both.
                        float cardSpacing = 15;
                        Arrangement.HorizontalOrVertical verticalArrangement = arrangement.o(Dp.g(cardSpacing));
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier columnModifier = PaddingKt.i(companion, Dp.g(cardSpacing));
                        String nameText = currentName;
                        String phoneText = currentPhone;
                        Function1 onFocus = focusChange;
                        int flags = dirtyFlags;
                        Function1 onName = nameChange;
                        boolean showRecentTarget = showRecent;
                        Function0 onRecent = recentClick;
                        Function1 onPhone = phoneChange;
                        Function0 onConfirm = confirmClick;
                        // This group, the inner group, the column node and the scope group opened
                        // below are closed by the four ends after the confirm button, in reverse
                        // order.
                        composer2.startReplaceableGroup(-483455358);
                        Alignment.Companion alignment = Alignment.Companion;
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                                alignment.getStart(), composer2, 6);
                        composer2.startReplaceableGroup(-1323940314);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 columnConstructor = nodeCompanion.getConstructor();
                        Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
                        // Before emitting a node, the composer's applier must be an Applier;
                        // otherwise ComposablesKt.invalidApplier is called ahead of startNode.
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startNode();
                        // On first composition a node is created from the ComposeUiNode
                        // constructor. Later compositions reuse the node already at this position.
                        if (composer2.getInserting()) {
                            composer2.createNode(columnConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer columnUpdater = Updater.a(composer2);
                        Updater.c(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The composite key hash is remembered on the node's composer. It is
                        // applied only on insert or when it differs from the stored value, so an
                        // unchanged column skips the setter.
                        if (columnUpdater.getInserting()
                                || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                        }
                        // The materializer built from columnModifier runs after measure policy,
                        // locals and key hash are set on the node.
                        columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        String title = StringResources_androidKt.stringResource(R.string.transfer_textfield_title,
                                composer2, 0);
                        long titleSize = TextUnitKt.getSp(15);
                        long titleColor = Palette.getLabelColor();
                        FontWeight.Companion fontWeights = FontWeight.Companion;
                        TextKt.b(title, null, titleColor, titleSize, null, fontWeights.a(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer2, 200064, 0, 131026);
                        // enabledState is remembered: it is created as mutableStateOf(TRUE) only
                        // while the slot is empty, which is first composition. The same
                        // MutableState is returned afterwards, so a value stored in it persists
                        // across recompositions.
                        composer2.startReplaceableGroup(-492369756);
                        Object enabledValue = composer2.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (enabledValue == composerCompanion.getEmpty()) {
                            enabledValue = SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                            composer2.updateRememberedValue(enabledValue);
                        }
                        composer2.endReplaceableGroup();
                        MutableState enabledState = (MutableState) enabledValue;
                        // rowHeight 20 is used for both the name row and the phone row modifiers.
                        float rowHeight = 20;
                        Modifier nameRowModifier = SizeKt.i(companion, Dp.g(rowHeight));
                        // The name row's groups and node opened from here are closed, in reverse
                        // order, after the optional recent-target link.
                        composer2.startReplaceableGroup(693286680);
                        MeasurePolicy nameRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(),
                                alignment.getTop(), composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int nameRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap nameRowLocalMap = composer2.getCurrentCompositionLocalMap();
                        Function0 nameRowConstructor = nodeCompanion.getConstructor();
                        Function3 nameRowMaterializer = LayoutKt.materializerOf(nameRowModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nameRowConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer nameRowUpdater = Updater.a(composer2);
                        Updater.c(nameRowUpdater, nameRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(nameRowUpdater, nameRowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 nameRowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (nameRowUpdater.getInserting()
                                || !Intrinsics.areEqual(nameRowUpdater.rememberedValue(), nameRowKeyHash)) {
                            nameRowUpdater.updateRememberedValue(nameRowKeyHash);
                            nameRowUpdater.apply(nameRowKeyHash, nameRowSetKeyHash);
                        }
                        nameRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        String nameLabel = StringResources_androidKt.stringResource(R.string.textfield_name, composer2,
                                0);
                        long nameLabelSize = TextUnitKt.getSp(15);
                        long nameLabelColor = Palette.getLabelColor();
                        FontWeight nameLabelWeight = fontWeights.a();
                        // labelWidth is given to both row labels' modifiers, so a change affects
                        // both rows alike.
                        float labelWidth = 50;
                        TextKt.b(nameLabel, SizeKt.s(companion, Dp.g(labelWidth)), nameLabelColor, nameLabelSize, null,
                                nameLabelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200112,
                                0, 131024);
                        // weight 1 gives the name field the row width left after its unweighted
                        // siblings. That weighted modifier is then passed into
                        // ComposeUtilsKt.textFieldModifier.
                        Modifier nameFieldBase = ComposeUtilsKt.textFieldModifier(RowScope.weight$default(rowScope,
                                companion, 1.0F, false, 2, null));
                        // The listener is remembered and rebuilt only when
                        // composer.changed(onFocus) reports a different callback. Otherwise
                        // onFocusChanged keeps the same listener instance.
                        composer2.startReplaceableGroup(1157296644);
                        boolean nameFocusChanged = composer2.changed(onFocus);
                        Object nameFocusListener = composer2.rememberedValue();
                        if (nameFocusChanged || nameFocusListener == composerCompanion.getEmpty()) {
                            nameFocusListener = new FocusStateListener(onFocus);
                            composer2.updateRememberedValue(nameFocusListener);
                        }
                        composer2.endReplaceableGroup();
                        Modifier nameFieldModifier = FocusChangedModifierKt.onFocusChanged(nameFieldBase,
                                (Function1) nameFocusListener);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        // The cursor brush is a new SolidColor taken from the theme on every
                        // composition. The phone field builds its own brush the same way.
                        SolidColor nameCursorBrush = new SolidColor(theme.a(composer2, themeStable).j(), null);
                        TextStyle.Companion textStyles = TextStyle.Companion;
                        TextStyle nameTextStyle = TextStyle.c(textStyles.getDefault(), 0L, TextUnitKt.getSp(15), null,
                                null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, 16777213, null);
                        boolean nameEnabled = isFieldEnabled(enabledState);
                        // The decoration is keyed 526657788, the key NameFieldDecorator traces
                        // with. Its decorator captures nameText, so the hint follows the current
                        // name.
                        ComposableLambda nameDecoration = ComposableLambdaKt.composableLambda(composer2, 526657788,
                                true, new NameFieldDecorator(nameText));
                        // flags & 14 and flags & 112 pass the name and onName slots through
                        // unchanged as the field's first two slots. For example, name changed (4)
                        // stays 4.
                        BasicTextFieldKt.BasicTextField(nameText, onName, nameFieldModifier, nameEnabled, false,
                                nameTextStyle, null, null, true, 0, 0, null, null, null, nameCursorBrush,
                                nameDecoration, composer2, flags & 14 | 100663296 | flags & 112, 196608, 16080);
                        // The clear icon is visible only while nameText is non-empty, and its
                        // click calls onName(""). With name "Ann" the icon shows; a tap sends "",
                        // and it hides once the caller passes "" back.
                        AnimatedVisibilityKt.AnimatedVisibility(rowScope, nameText.length() > 0, null, null, null,
                                null, ComposableLambdaKt.composableLambda(composer2, -42597138, true,
                                        new NameClearIconContent(onName, flags)), composer2, 1572870, 30);
                        // The recent-target link sits in its own group, so toggling
                        // showRecentTarget adds or removes only this part of the row.
                        composer2.startReplaceableGroup(-2091832078);
                        if (showRecentTarget) {
                            // The focus manager is read only while the link is shown.
                            // RecentTransferClickAction is created anew on each composition rather
                            // than remembered.
                            FocusManager focusManager = (FocusManager) composer2.consume(
                                    CompositionLocalsKt.getLocalFocusManager());
                            SpacerKt.Spacer(SizeKt.s(companion, Dp.g(7)), composer2, 6);
                            String recentLabel = StringResources_androidKt.stringResource(
                                    R.string.recent_transfer_target, composer2, 0);
                            long recentSize = TextUnitKt.getSp(15);
                            long recentColor = Palette.getLinkColor();
                            TextKt.b(recentLabel, ClickableKt.e(companion, false, null, null,
                                    new RecentTransferClickAction(focusManager, onRecent), 7, null), recentColor,
                                    recentSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer2, 3456, 0, 131056);
                        }
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        DividerKt.a(null, 0L, 0.0F, 0.0F, composer2, 0, 15);
                        Modifier phoneRowModifier = SizeKt.i(companion, Dp.g(rowHeight));
                        // The phone row's groups and node follow the same pattern as the name
                        // row's, without the recent-target link.
                        composer2.startReplaceableGroup(693286680);
                        MeasurePolicy phoneRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(),
                                alignment.getTop(), composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int phoneRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap phoneRowLocalMap = composer2.getCurrentCompositionLocalMap();
                        Function0 phoneRowConstructor = nodeCompanion.getConstructor();
                        Function3 phoneRowMaterializer = LayoutKt.materializerOf(phoneRowModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(phoneRowConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer phoneRowUpdater = Updater.a(composer2);
                        Updater.c(phoneRowUpdater, phoneRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(phoneRowUpdater, phoneRowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 phoneRowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (phoneRowUpdater.getInserting()
                                || !Intrinsics.areEqual(phoneRowUpdater.rememberedValue(), phoneRowKeyHash)) {
                            phoneRowUpdater.updateRememberedValue(phoneRowKeyHash);
                            phoneRowUpdater.apply(phoneRowKeyHash, phoneRowSetKeyHash);
                        }
                        phoneRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        String phoneLabel = StringResources_androidKt.stringResource(R.string.textfield_phone,
                                composer2, 0);
                        long phoneLabelSize = TextUnitKt.getSp(15);
                        long phoneLabelColor = Palette.getLabelColor();
                        FontWeight phoneLabelWeight = fontWeights.a();
                        TextKt.b(phoneLabel, SizeKt.s(companion, Dp.g(labelWidth)), phoneLabelColor, phoneLabelSize,
                                null, phoneLabelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                                200112, 0, 131024);
                        Modifier phoneFieldBase = ComposeUtilsKt.textFieldModifier(RowScope.weight$default(rowScope,
                                companion, 1.0F, false, 2, null));
                        // Rebuilt only when onFocus changes. Both rows pass the same onFocus, so a
                        // report from either field is the same TRUE call and does not say which
                        // field it came from.
                        composer2.startReplaceableGroup(1157296644);
                        boolean phoneFocusChanged = composer2.changed(onFocus);
                        Object phoneFocusListener = composer2.rememberedValue();
                        if (phoneFocusChanged || phoneFocusListener == composerCompanion.getEmpty()) {
                            phoneFocusListener = new PhoneFocusListener(onFocus);
                            composer2.updateRememberedValue(phoneFocusListener);
                        }
                        composer2.endReplaceableGroup();
                        Modifier phoneFieldModifier = FocusChangedModifierKt.onFocusChanged(phoneFieldBase,
                                (Function1) phoneFocusListener);
                        SolidColor phoneCursorBrush = new SolidColor(theme.a(composer2, themeStable).j(), null);
                        TextStyle phoneTextStyle = TextStyle.c(textStyles.getDefault(), 0L, TextUnitKt.getSp(15), null,
                                null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, 16777213, null);
                        boolean phoneEnabled = isFieldEnabled(enabledState);
                        // Only the phone field gets keyboard options, copied from the defaults
                        // with KeyboardType.Companion.d(). The name field passes null in that
                        // position.
                        KeyboardOptions phoneKeyboardOptions = KeyboardOptions.c(
                                KeyboardOptions.Companion.getDefault(), 0, false, KeyboardType.Companion.d(), 0, 11,
                                null);
                        // Keyed -525645851, the key PhoneFieldDecorator traces with. The decorator
                        // captures phoneText, so the hint tracks the current phone string.
                        ComposableLambda phoneDecoration = ComposableLambdaKt.composableLambda(composer2, -525645851,
                                true, new PhoneFieldDecorator(phoneText));
                        // flags >> 6 moves the phone slot (bits 7-9) and the onPhoneChange slot
                        // (bits 10-12) down to bits 1-6, where the field's first two slots sit.
                        // For example, phone changed sets 256, which becomes 4.
                        int phoneFlags = flags >> 6;
                        BasicTextFieldKt.BasicTextField(phoneText, onPhone, phoneFieldModifier, phoneEnabled, false,
                                phoneTextStyle, phoneKeyboardOptions, null, true, 0, 0, null, null, null,
                                phoneCursorBrush, phoneDecoration, composer2,
                                phoneFlags & 14 | 100663296 | phoneFlags & 112, 196608, 16016);
                        // A spacer sits before the phone clear icon; the name row has none in that
                        // place.
                        SpacerKt.Spacer(SizeKt.s(companion, Dp.g(8)), composer2, 6);
                        // Visible while phoneText is non-empty; its click sends "" to onPhone, and
                        // it hides once the caller passes "" back.
                        AnimatedVisibilityKt.AnimatedVisibility(rowScope, phoneText.length() > 0, null, null, null,
                                null, ComposableLambdaKt.composableLambda(composer2, -2118783145, true,
                                        new PhoneClearIconContent(onPhone, flags)), composer2, 1572870, 30);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        DividerKt.a(null, 0L, 0.0F, 0.0F, composer2, 0, 15);
                        // The confirm button is enabled only when both fields are filled
                        CrossfadeKt.Crossfade(nameText.length() > 0 && phoneText.length() > 0, null, null, null,
                                ComposableLambdaKt.composableLambda(composer2, -245020277, true,
                                        new ToggleContent(onConfirm, flags)), composer2, 24576, 14);
                        // Closes the column's scope group, node and two outer groups, in reverse
                        // of how they were opened.
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // CardContent is wrapped with composableLambda under -1756732192, the key its body
            // traces with. It is passed to SurfaceKt.a together with
            // RoundedCornerShapeKt.c(Dp.g(8)).
            SurfaceKt.a(null, RoundedCornerShapeKt.c(Dp.g(8)), 0L, 0L, null, 0.0F,
                    ComposableLambdaKt.composableLambda(startRestartGroup, -1756732192, true, new CardContent()),
                    startRestartGroup, 1572864, 61);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means no restart scope is registered; otherwise a RestartScope is attached
        // to this group.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // These hold the resolved values after a composed run, or the raw arguments after a
            // skip.
            final String str9 = nameValue;
            final Function1 function16 = nameChangeValue;
            final String str10 = phoneValue;
            final Function1 function17 = phoneChangeValue;
            final Function1 function18 = focusChangeValue;
            final boolean showValue = showSuggestRecentTransferTargetButton;
            final Function0 function05 = recentClickValue;
            final Function0 function06 = confirmClickValue;
            final class RestartScope extends Lambda implements Function2 {
                public RestartScope() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed) {
                    // Re-invokes with i | 1 run through updateChangedFlags and the original i2, so
                    // omitted arguments get their defaults again. Bit 0, which the skip test
                    // requires to be clear, is set before that call.
                    TransferCouponTextFieldCardKt.TransferCouponTextFieldCard(str9, function16, str10, function17,
                            function18, showValue, function05, function06, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
