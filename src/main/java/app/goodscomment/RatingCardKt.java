/*
 * Builds a rating card. ratingCard lays out an optional heading and three rating rows for quality,
 * accuracy and delivery, and each row is drawn by ratingBarWithDescription, reached through
 * ratingBarWithDescriptionEntry. A row shows the title string, a spacer, RatingBarKt.ratingBar,
 * and the label that getRatingText picks for the row's integer. Both composables follow the
 * Compose restart protocol: they pack per-parameter change bits into a dirty mask, skip when every
 * slot reads unchanged, and register a lambda that re-invokes them with the same arguments and
 * default mask. The card shifts its dirty mask so that each row gets its rating, listener and
 * editable bits in the slots the row expects.
 */
package app.goodscomment;

import a3.Dp;
import a3.TextUnitKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.RecomposeScopeImplKt;
import b1.ScopeUpdateScope;
import b1.SkippableUpdater;
import b1.Updater;

import bb0.Function0;
import bb0.Function1;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.LayoutKt;
import f2.MeasurePolicy;

import h2.ComposeUiNode;

import i1.ComposableLambdaKt;

import ui.layout.intrinsic.Arrangement;
import ui.layout.intrinsic.ColumnKt;
import ui.layout.intrinsic.ColumnScopeInstance;
import ui.layout.intrinsic.RowKt;
import ui.layout.intrinsic.RowScopeInstance;
import ui.layout.intrinsic.SpacerKt;

import l2.StringResources_androidKt;

import app.layout.Alignment;

import oa0.Unit;

import q0.RoundedCornerShapeKt;

import t2.FontWeight;

import theme.AppTheme;

import app.sync2.CardKt;
import app.sync2.TextKt;

import z2.TextAlign;

public abstract class RatingCardKt {
    /**
     * Draws one rating row. The int in maxRate is not used as a bound: it is passed as the value
     * to both RatingBarKt.ratingBar and getRatingText. In defaults, bit 4 marks the modifier as
     * omitted, bit 8 the listener and bit 16 editable. Omitted arguments fall back to
     * Modifier.Companion, NoOpIntListener.INSTANCE and true.
     */
    public static final void ratingBarWithDescription(final String titleResId, final int maxRate, Modifier modifier, Function1<? super Integer, Unit> onValueChanged, boolean editable, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Function1<? super Integer, Unit> listener;
        boolean currentEditable;
        Composer composer2;
        Composer restartComposer = composer.startRestartGroup(-1660916566);
        // Record which parameters changed since the last composition.
        if ((defaults & 1) != 0) {
            // Each parameter owns a three-bit slot, masked by 14, 112, 896, 7168 and 57344 in
            // order. A defaulted parameter gets 6 in its slot, and a state the caller already
            // supplied is kept. Otherwise the composer is asked, and the slot gets 4 if the value
            // changed or 2 if it is the same.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(titleResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(maxRate) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 896) == 0) {
            modifier2 = modifier;
            dirty |= restartComposer.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            listener = onValueChanged;
        } else if ((changed & 7168) == 0) {
            listener = onValueChanged;
            // The listener is compared with changedInstance, that is by instance rather than by
            // equals.
            dirty |= restartComposer.changedInstance(listener) ? 2048 : 1024;
        } else {
            listener = onValueChanged;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
            currentEditable = editable;
        } else if ((57344 & changed) == 0) {
            currentEditable = editable;
            dirty |= restartComposer.changed(currentEditable) ? 16384 : 8192;
        } else {
            currentEditable = editable;
        }
        // The mask keeps the low bit plus the two outer bits of each slot. The row therefore skips
        // only when all five slots read as "same": 2, 16, 128, 1024 and 8192, which sum to 9362. A
        // defaulted slot's 6 also masks down to 2. Skipping also requires the composer to allow
        // it.
        if ((46811 & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            composer2 = restartComposer;
        } else {
            // Omitted arguments are resolved only after the skip check, so a skipped pass never
            // resolves them.
            if ((defaults & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            Function1<? super Integer, Unit> resolvedListener = (defaults & 8) != 0 ? NoOpIntListener.INSTANCE : listener;
            boolean resolvedEditable = (defaults & 16) != 0 ? true : currentEditable;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1660916566, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.RatingBarWithDescription (RatingCard.kt:85)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier modifier3 = modifier2;
            Modifier rowModifier = SizeKt.h(modifier3, 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.e();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(rowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is
            // reused, so the row keeps its identity.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, companion.e());
            Updater.c(updater, localMap, companion.g());
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = companion.b();
            // The key hash is stored and applied only when the node is new or the remembered hash
            // differs. Otherwise the write is skipped.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The title's text slot is forwarded as is (dirty & 14), so the text call can skip
            // when the title string is unchanged. The rating label at the end of the row gets the
            // same SizeKt.b(…, Dp.g(75)) modifier.
            TextKt.b(titleResId, SizeKt.b(Modifier.Companion, Dp.g(75), 0.0f, 2, null), AppTheme.INSTANCE.getColors(restartComposer, 6).getTextColor(), TextUnitKt.f(15), null, FontWeight.Companion.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, (dirty & 14) | 199728, 0, 131024);
            SpacerKt.Spacer(SizeKt.s(Modifier.Companion, Dp.g(10)), restartComposer, 6);
            // Remaps the row's change bits into the bar's argument positions. The listener slot
            // (7168) stays in the fourth position. Shifting left by 3 moves editable from slot
            // five (57344) to slot six (458752), which matches resolvedEditable as the sixth
            // argument.
            RatingBarKt.ratingBar(null, 0, maxRate, resolvedListener, 0.0f, resolvedEditable, restartComposer, (dirty & 7168) | ((dirty << 3) & 458752), 19);
            // (dirty >> 3) & 14 moves the maxRate slot into slot one, the position of
            // getRatingText's rating parameter.
            String ratingText = getRatingText(maxRate, restartComposer, (dirty >> 3) & 14);
            Modifier widthModifier = SizeKt.b(Modifier.Companion, Dp.g(75), 0.0f, 2, null);
            int textAlign = TextAlign.Companion.a();
            AppTheme appTheme = AppTheme.INSTANCE;
            composer2 = restartComposer;
            TextKt.b(ratingText, widthModifier, appTheme.getColors(restartComposer, 6).getTextColor(), TextUnitKt.f(13), null, FontWeight.Companion.a(), null, 0L, null, TextAlign.g(textAlign), 0L, 0, false, 0, 0, null, null, composer2, 199728, 0, 130512);
            // Groups close in reverse order of opening: the scope group, the node, then the two
            // replaceable groups opened before the measure policy.
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved values are carried out so the restart lambda captures what this pass
            // used. Because defaults is passed along too, they are resolved again on restart.
            modifier2 = modifier3;
            listener = resolvedListener;
            currentEditable = resolvedEditable;
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the scope gets
        // a lambda that recomposes just this row.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier2;
            final Function1<? super Integer, Unit> restartListener = listener;
            final boolean restartEditable = currentEditable;
            final class RestartRatingBar extends Lambda implements Function2<Composer, Integer, Unit> {
                RestartRatingBar() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer3, Integer num) {
                    invoke(composer3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed3) {
                    // changed | 1 sets the low bit, and updateChangedFlags adjusts the caller's
                    // bits for the restart. The call then reruns with the captured arguments and
                    // the original defaults.
                    RatingCardKt.ratingBarWithDescriptionEntry(titleResId, maxRate, modifier4, restartListener, restartEditable, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RestartRatingBar());
        }
    }

    /**
     * Composes the card from three integer ratings, each with its own listener. All three
     * listeners go through Intrinsics.checkNotNullParameter before the restart group opens. Bit 1
     * of defaults makes the modifier fall back to Modifier.Companion, and bit 128 makes editable
     * fall back to true.
     */
    public static final void ratingCard(Modifier modifier, final int qualityRating, final int accuracyRating, final int deliverRating, final Function1<? super Integer, Unit> onQualityRatingChange, final Function1<? super Integer, Unit> onAccuracyRatingChange, final Function1<? super Integer, Unit> onDeliverRatingChange, boolean editable, Composer composer, final int changed, final int defaults) {
        boolean currentEditable;
        int dirty;
        Modifier cardModifier;
        Intrinsics.checkNotNullParameter(onQualityRatingChange, "onQualityRatingChange");
        Intrinsics.checkNotNullParameter(onAccuracyRatingChange, "onAccuracyRatingChange");
        Intrinsics.checkNotNullParameter(onDeliverRatingChange, "onDeliverRatingChange");
        Composer restartComposer = composer.startRestartGroup(-1703096868);
        // Eight parameters use eight three-bit slots: the modifier, the three ratings, the three
        // listeners, then editable. The encoding is the same as in ratingBarWithDescription.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            cardModifier = modifier;
        } else if ((changed & 14) == 0) {
            cardModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
            cardModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(qualityRating) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(accuracyRating) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(deliverRating) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.changedInstance(onQualityRatingChange) ? 16384 : 8192;
        }
        // accuracyBits starts at the defaulted value 196608, which is 6 in slot six. When the
        // caller supplied no state, it is replaced by 131072 if the listener changed or 65536 if
        // it is the same.
        int accuracyBits = 196608;
        int accuracyDefault = defaults & 32;
        if (accuracyDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            accuracyBits = 65536;
            if (restartComposer.changedInstance(onAccuracyRatingChange)) {
                accuracyBits = 131072;
            }
            dirty |= accuracyBits;
        }
        int deliverDefault = defaults & 64;
        if (deliverDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onDeliverRatingChange) ? 1048576 : 524288;
        }
        int editableDefault = defaults & 128;
        if (editableDefault != 0) {
            dirty |= 12582912;
            currentEditable = editable;
        } else if ((29360128 & changed) == 0) {
            currentEditable = editable;
            dirty |= restartComposer.changed(currentEditable) ? 8388608 : 4194304;
        } else {
            currentEditable = editable;
        }
        // Copied to a final local so that the content lambda can forward these bits to each row.
        final int cardDirty = dirty;
        // 4793490 is the sum of the "same" value in all eight slots: 2, 16, 128, 1024, 8192,
        // 65536, 524288 and 4194304. The card skips only when every slot reads unchanged under the
        // mask and the composer allows skipping.
        if ((23967451 & cardDirty) == 4793490 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                cardModifier = Modifier.Companion;
            }
            if (editableDefault != 0) {
                currentEditable = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1703096868, cardDirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.RatingCard (RatingCard.kt:32)");
            }
            final Modifier contentModifier = cardModifier;
            final boolean contentEditable = currentEditable;
            // Content lambda handed to CardKt.a. It captures the resolved modifier and editable
            // flag together with the ratings, listeners and cardDirty, then builds the column of
            // heading and rows.
            final class CardContent extends Lambda implements Function2<Composer, Integer, Unit> {
                CardContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Skips when the lambda's own change bits, masked with 11, read 2 and the
                    // composer allows skipping.
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1938822079, changed2, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.RatingCard.<anonymous> (RatingCard.kt:44)");
                    }
                    // The caller's modifier is applied here, to the inner column, via PaddingKt.j
                    // with 15 and 20. The card receives null as its first argument.
                    Modifier padding = PaddingKt.j(contentModifier, Dp.g(15), Dp.g(20));
                    // editable doubles as the heading switch. A read-only card shows only the
                    // three rows, and each row gets the same flag.
                    boolean showTitle = contentEditable;
                    int quality = qualityRating;
                    Function1<? super Integer, Unit> onQuality = onQualityRatingChange;
                    int flags = cardDirty;
                    int accuracy = accuracyRating;
                    Function1<? super Integer, Unit> onAccuracy = onAccuracyRatingChange;
                    int deliver = deliverRating;
                    Function1<? super Integer, Unit> onDeliver = onDeliverRatingChange;
                    Composer composer3 = composer2;
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.h(), Alignment.Companion.k(), composer3, 0);
                    composer3.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> nodeFactory = companion.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(padding);
                    if (!(composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Composer updater = Updater.a(composer3);
                    Updater.c(updater, measurePolicy, companion.e());
                    Updater.c(updater, localMap, companion.g());
                    Function2<ComposeUiNode, Integer, Unit> setKeyHash = companion.b();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                        updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
                    }
                    content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer3)), composer3, 0);
                    composer3.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // The heading sits in its own replaceable group. Toggling editable therefore
                    // inserts or removes only that group, and the rows' groups stay in place.
                    composer3.startReplaceableGroup(-6908258);
                    if (showTitle) {
                        String stringResource = StringResources_androidKt.stringResource(R.string.rating_card_title, composer3, 0);
                        Modifier fillModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                        long fontSize = TextUnitKt.f(17);
                        int textAlign = TextAlign.Companion.a();
                        FontWeight fontWeight = FontWeight.Companion.a();
                        TextKt.b(stringResource, fillModifier, AppTheme.INSTANCE.getColors(composer3, 6).getTextColor(), fontSize, null, fontWeight, null, 0L, null, TextAlign.g(textAlign), 0L, 0, false, 0, 0, null, null, composer3, 199728, 0, 130512);
                        SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.g(20)), composer3, 6);
                    }
                    composer3.endReplaceableGroup();
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.rating_title_quality, composer3, 0);
                    // Each row expects its rating in slot two (112), its listener in slot four
                    // (7168) and editable in slot five (57344). Shifting by 3 per slot moves the
                    // card's bits there. For quality, the rating already sits in 112, and the
                    // listener moves from 57344 down 3 bits to 7168. editableBits takes the card's
                    // slot eight (29360128) down 9 bits to 57344.
                    int shifted3 = flags >> 3;
                    int shifted9 = flags >> 9;
                    int editableBits = shifted9 & 57344;
                    // defaults 4 marks the modifier as omitted, so the row falls back to
                    // Modifier.Companion even though null is passed. The title slot is left at
                    // zero, so the row asks the composer about the string itself.
                    RatingCardKt.ratingBarWithDescriptionEntry(stringResource2, quality, null, onQuality, showTitle, composer3, (flags & 112) | (shifted3 & 7168) | editableBits, 4);
                    SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.g(30)), composer3, 6);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.rating_title_accuracy, composer3, 0);
                    int shifted6 = flags >> 6;
                    // For accuracy, the rating in slot three (896) shifts right by 3 into 112, and
                    // the listener in slot six (458752) shifts right by 6 into 7168.
                    RatingCardKt.ratingBarWithDescriptionEntry(stringResource3, accuracy, null, onAccuracy, showTitle, composer3, (shifted3 & 112) | (shifted6 & 7168) | editableBits, 4);
                    SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.g(30)), composer3, 6);
                    // For delivery, the rating in slot four (7168) shifts right by 6 into 112, and
                    // the listener in slot seven (3670016) shifts right by 9 into 7168.
                    RatingCardKt.ratingBarWithDescriptionEntry(StringResources_androidKt.stringResource(R.string.rating_title_deliver, composer3, 0), deliver, null, onDeliver, showTitle, composer3, (shifted6 & 112) | (shifted9 & 7168) | editableBits, 4);
                    composer3.endReplaceableGroup();
                    composer3.endNode();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // The content is wrapped by composableLambda under key 1938822079, the same key the
            // lambda traces with. The shape argument is RoundedCornerShapeKt.c(Dp.g(8)).
            CardKt.a(null, RoundedCornerShapeKt.c(Dp.g(8)), 0L, 0L, null, 0.0f, ComposableLambdaKt.composableLambda(restartComposer, 1938822079, true, new CardContent()), restartComposer, 1572864, 61);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = cardModifier;
            final boolean restartEditable = currentEditable;
            final class RestartRatingCard extends Lambda implements Function2<Composer, Integer, Unit> {
                RestartRatingCard() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Reruns the whole card with the same ratings and listeners, the captured
                    // modifier and editable flag, and the original defaults. The low bit of
                    // changed is set first.
                    RatingCardKt.ratingCard(restartModifier, qualityRating, accuracyRating, deliverRating, onQualityRatingChange, onAccuracyRatingChange, onDeliverRatingChange, restartEditable, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RestartRatingCard());
        }
    }

    /**
     * Plain forwarder used by ratingCard for each row and by the row's restart lambda. It passes
     * every argument, including changed and defaults, through unchanged.
     */
    public static final void ratingBarWithDescriptionEntry(String titleResId, int rating, Modifier modifier, Function1<? super Integer, Unit> onValueChanged, boolean editable, Composer composer, int changed, int defaults) {
        ratingBarWithDescription(titleResId, rating, modifier, onValueChanged, editable, composer, changed, defaults);
    }

    /**
     * Maps ratings 1 to 5 to their string resources. Any other value, including 0, negatives or 6,
     * yields an empty string. changed is used only for tracing.
     */
    public static final String getRatingText(int rating, Composer composer, int changed) {
        String stringResource;
        composer.startReplaceableGroup(-159719276);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-159719276, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.getRatingText (RatingCard.kt:122)");
        }
        // Each branch opens a replaceable group with its own key, so when the rating changes the
        // old branch's group is replaced rather than its slots reused. The fallback branch opens
        // an empty group for the same reason.
        if (rating == 1) {
            composer.startReplaceableGroup(1985296076);
            stringResource = StringResources_androidKt.stringResource(R.string.rating_text_one_star, composer, 0);
            composer.endReplaceableGroup();
        } else if (rating == 2) {
            composer.startReplaceableGroup(1985296131);
            stringResource = StringResources_androidKt.stringResource(R.string.rating_text_two_star, composer, 0);
            composer.endReplaceableGroup();
        } else if (rating == 3) {
            composer.startReplaceableGroup(1985296186);
            stringResource = StringResources_androidKt.stringResource(R.string.rating_text_three_star, composer, 0);
            composer.endReplaceableGroup();
        } else {
            if (rating == 4) {
                composer.startReplaceableGroup(1985296243);
                stringResource = StringResources_androidKt.stringResource(R.string.rating_text_four_star, composer, 0);
                composer.endReplaceableGroup();
            } else if (rating == 5) {
                composer.startReplaceableGroup(1985296299);
                stringResource = StringResources_androidKt.stringResource(R.string.rating_text_five_star, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1414644954);
                composer.endReplaceableGroup();
                stringResource = "";
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened on entry, after whichever branch group ran, so every path
        // leaves the groups balanced.
        composer.endReplaceableGroup();
        return stringResource;
    }
}
