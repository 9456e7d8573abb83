/*
 * Shows a gift detail page as a full-size box with a web view that loads args.getActionValue(),
 * and a themed placeholder card drawn above it until the page reports that it has finished.
 * GiftDetailScreen remembers a Boolean state that starts true. It passes an ExpandToggle bound to
 * that state down as SimpleWebView's page-finished callback, and it composes the placeholder only
 * while the state is true. SimpleWebView builds the view through WebViewFactory, which wires the
 * callback in through PageFinishedAdapter, and loads the URL through WebViewLoader. Each
 * composable registers an updater object so the runtime can re-run it with its saved arguments.
 */
package gift;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import runtime.ChangedFlagsKt;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposablesKt;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.SnapshotStateKt;
import runtime.Updater;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import internal.Intrinsics;
import internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import viewinterop.AndroidViewKt;

import layout.LayoutKt;
import layout.MeasurePolicy;

import node.ComposeUiNode;

import foundation.BoxKt;
import foundation.PlatformInsets;
import foundation.WindowInsets;
import foundation.WindowInsetsKt;

import material.CardKt;

import stdlib.Unit;

import draw.AlphaKt;

import unit.DimensKt;

import shape.RoundedCornerShapeKt;

import theme.AppTheme;

import app.layout.Alignment;

import app.giftbox.navigation.GiftBoxDetailArgs;

public abstract class GiftDetailScreenKt {
    public static final void GiftDetailScreen(final GiftBoxDetailArgs args, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(args, "args");
        Composer startRestartGroup = composer.startRestartGroup(377832688);
        // Flag bits in i describe args. When the caller gave none (i & 14 is 0), the composer is
        // asked and the result is 4 for changed args or 2 for unchanged ones. The body is skipped
        // only when the masked value is exactly 2 and the composer allows skipping. For example,
        // unchanged args with i = 0 give 2, and 2 & 11 is 2, so a skipping composer jumps straight
        // to the group end.
        if ((((i & 14) == 0 ? (startRestartGroup.changed(args) ? 4 : 2) | i : i) & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377832688, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftDetailScreen (GiftDetailScreen.kt:30)");
            }
            // The root box fills the whole screen and aligns its children top-start. In a box,
            // later children draw over earlier ones, and the placeholder relies on this.
            Modifier modifierFillMaxSize$default = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            startRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            // The key hash and the current composition locals are read before the node is emitted,
            // because they are written into the node just below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3B = LayoutKt.materializerOf(modifierFillMaxSize$default);
            // Checks that the composer's applier suits this node type before any node is emitted;
            // if it does not, invalidApplier is called.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a fresh layout node is built from the constructor. On
            // recomposition the existing node is reused in place.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // The measure policy and the locals are pushed into the node through the updater,
            // which writes them only when they differ from what the node already holds.
            Composer composerCreate = Updater.create(startRestartGroup);
            Updater.set(composerCreate, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerCreate, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash costs nothing on recomposition.
            if (composerCreate.getInserting() || !Intrinsics.areEqual(composerCreate.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerCreate.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composerCreate.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            // Applies the materialized fillMaxSize modifier to the node that was just emitted.
            function3B.invoke(SkippableUpdater.box(SkippableUpdater.create(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            startRestartGroup.startReplaceableGroup(-492369756);
            // The expanded state is created once with the value true and is kept across
            // recompositions. The placeholder therefore shows from the very first frame.
            Object objRememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (objRememberedValue == companion2.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf$default(true, null, 2, null);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            MutableState expanded = (MutableState) objRememberedValue;
            String actionValue = args.getActionValue();
            startRestartGroup.startReplaceableGroup(1157296644);
            // A new ExpandToggle is built only when the state object changes or nothing is stored
            // yet. Because the state itself is remembered, the same callback instance is normally
            // reused, so SimpleWebView's changedInstance check sees no new callback.
            boolean zChanged = startRestartGroup.changed(expanded);
            Object objRememberedValue2 = startRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue2 == companion2.getEmpty()) {
                objRememberedValue2 = new ExpandToggle(expanded);
                startRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            // The web view is emitted first. The placeholder, added after it in the same box, is
            // then drawn on top of it.
            SimpleWebView(actionValue, (Function0) objRememberedValue2, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1357980409);
            // Reading expanded here subscribes this scope to the state. Once the page-finished
            // callback writes false, the next recomposition drops the placeholder.
            if (getExpanded(expanded)) {
                GiftDetailWebPlaceHolder(startRestartGroup, 0);
            }
            startRestartGroup.endReplaceableGroup();
            // The content group, the node and the two layout groups are closed in the reverse
            // order of opening. The composer needs every start call matched by its end call in
            // this order.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path leaves the node and the remembered values exactly as they were.
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means no restart is registered. Otherwise the updater re-runs this function
        // with the same args.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GiftDetailScreenUpdater(args, i));
        }
    }

    /**
     * Unboxes the state's Boolean. A read during composition makes the reading scope recompose
     * when the value changes.
     */
    public static final boolean getExpanded(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Boxes and stores the value. A write that differs from the current value schedules
     * recomposition for every scope that read the state.
     */
    public static final void setExpanded(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Takes no parameters, so any nonzero i, or a composer that cannot skip, runs the body.
     * Otherwise the body is skipped. The placeholder box holds a single rounded card.
     */
    public static final void GiftDetailWebPlaceHolder(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-461736993);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-461736993, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftDetailWebPlaceHolder (GiftDetailScreen.kt:70)");
            }
            // Modifiers run in order: first the theme background, then 15 dp and 12 dp of padding,
            // then padding equal to the platform window insets. The background comes first, so it
            // also fills both padded areas.
            Modifier modifierPadding = PaddingKt.padding(PaddingKt.padding(BackgroundKt.background$default(Modifier.Companion, AppTheme.instance.getColors(composerStartRestartGroup, 6).getBackground(), null, 2, null), DimensKt.dp(15), DimensKt.dp(12)), WindowInsetsKt.asPaddingValues(PlatformInsets.of(WindowInsets.Companion, composerStartRestartGroup, 8), composerStartRestartGroup, 0));
            composerStartRestartGroup.startReplaceableGroup(733328855);
            // Top-start box policy, the same one the screen's root box uses.
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3B = LayoutKt.materializerOf(modifierPadding);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerCreate = Updater.create(composerStartRestartGroup);
            Updater.set(composerCreate, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerCreate, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (composerCreate.getInserting() || !Intrinsics.areEqual(composerCreate.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerCreate.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composerCreate.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            // Applies the padding and background chain to the placeholder's node.
            function3B.invoke(SkippableUpdater.box(SkippableUpdater.create(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // A card with 8 dp rounded corners whose content is the lambda returned by
            // GiftDetailComposables' getLambda2. The other leading arguments are passed as null or
            // zero.
            CardKt.Card(null, RoundedCornerShapeKt.RoundedCornerShape(DimensKt.dp(8)), 0L, 0L, null, 0.0f, GiftDetailComposables.instance.getLambda2(), composerStartRestartGroup, 1572864, 61);
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the updater re-calls the placeholder with the saved flags.
            endRestartGroup.updateScope(new GiftDetailPlaceHolderUpdater(i));
        }
    }

    /**
     * Wraps a platform web view in composition. The url drives loading, and onPageFinished is
     * attached when the view is created.
     */
    public static final void SimpleWebView(final String str, final Function0<Unit> function0, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(function0, "onPageFinished");
        Composer composerStartRestartGroup = composer.startRestartGroup(1665262193);
        // The url uses the bits under mask 14 (4 changed, 2 unchanged). The callback uses the bits
        // under mask 112 (32 changed, 16 unchanged) and is compared by instance.
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // The body is skipped only when both parameters read as unchanged (2 | 16 = 18) and the
        // composer can skip. A new callback instance with an unchanged url gives 2 | 32 = 34, and
        // 34 & 91 = 2, which is not 18, so the body runs.
        if ((i2 & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1665262193, i2, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.SimpleWebView (GiftDetailScreen.kt:47)");
            }
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean zChanged = composerStartRestartGroup.changed(function0);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The factory is rebuilt only when the callback changes, so a stable callback keeps
            // the same factory across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new WebViewFactory(function0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Function1 function1 = (Function1) objRememberedValue;
            // Fills the available space and draws the view at 0.99 alpha.
            Modifier modifierAlpha = AlphaKt.alpha(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), 0.99f);
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean zChanged2 = composerStartRestartGroup.changed(str);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            // The loader is recreated only for a new url. AndroidView applies its update lambda
            // when it is set and when it changes, so a new url reaches loadUrl.
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new WebViewLoader(str);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            AndroidViewKt.AndroidView(function1, modifierAlpha, (Function1) objRememberedValue2, composerStartRestartGroup, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures url, callback and flags so that a restart repeats this exact call.
            endRestartGroup.updateScope(new SimpleWebViewUpdater(str, function0, i));
        }
    }

    /**
     * Forwards to setExpanded; ExpandToggle calls it.
     */
    public static final void updateExpanded(MutableState<Boolean> mutableState, boolean z) {
        setExpanded(mutableState, z);
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class ExpandToggle extends Lambda implements Function0<Unit> {
        /**
         * This is the same state instance GiftDetailScreen reads to decide whether to show the
         * placeholder.
         */
        private final MutableState<Boolean> expanded;

        ExpandToggle(MutableState<Boolean> mutableState) {
            super(0);
            this.expanded = mutableState;
        }

        /**
         * Always writes false and never inverts the value, so a second page-finished call keeps
         * the placeholder hidden.
         */
        public final void toggle() {
            GiftDetailScreenKt.updateExpanded(this.expanded, false);
        }

        @Override // functions.Function0
        public Unit invoke() {
            toggle();
            return Unit.INSTANCE;
        }
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class GiftDetailScreenUpdater extends Lambda implements Function2<Composer, Integer, Unit> {
        private final GiftBoxDetailArgs args;
        /**
         * Flags of the original call, kept so the call can be rebuilt on restart.
         */
        private final int changed;

        GiftDetailScreenUpdater(GiftBoxDetailArgs giftBoxDetailArgs, int i) {
            super(2);
            this.args = giftBoxDetailArgs;
            this.changed = i;
        }

        @Override // functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            update(composer, num.intValue());
            return Unit.INSTANCE;
        }

        /**
         * Re-runs GiftDetailScreen with the saved args. It ORs 1 into the saved flags before
         * passing them through updateChangedFlags, and the flags given to invoke are ignored.
         */
        public final void update(Composer composer, int i) {
            GiftDetailScreenKt.GiftDetailScreen(this.args, composer, ChangedFlagsKt.updateChangedFlags(this.changed | 1));
        }
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class GiftDetailPlaceHolderUpdater extends Lambda implements Function2<Composer, Integer, Unit> {
        private final int changed;

        GiftDetailPlaceHolderUpdater(int i) {
            super(2);
            this.changed = i;
        }

        @Override // functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            update(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void update(Composer composer, int i) {
            // Re-runs the placeholder with the saved flags, after ORing in 1 and passing them
            // through updateChangedFlags.
            GiftDetailScreenKt.GiftDetailWebPlaceHolder(composer, ChangedFlagsKt.updateChangedFlags(this.changed | 1));
        }
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class WebViewFactory extends Lambda implements Function1<Context, MomoWebView> {
        private final Function0<Unit> onPageFinished;

        WebViewFactory(Function0<Unit> function0) {
            super(1);
            this.onPageFinished = function0;
        }

        /**
         * Builds the view from the context alone, with the remaining constructor arguments
         * defaulted. It then attaches onPageFinished wrapped in PageFinishedAdapter, so the view's
         * page-finished hook reaches the screen's callback.
         */
        public final MomoWebView createWebView(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            MomoWebView momoWebView = new MomoWebView(context, null, 0, 0, 14, null);
            momoWebView.setOnPageFinished(new PageFinishedAdapter(this.onPageFinished));
            return momoWebView;
        }

        @Override // functions.Function1
        public MomoWebView invoke(Context context) {
            return createWebView(context);
        }
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class WebViewLoader extends Lambda implements Function1<MomoWebView, Unit> {
        private final String url;

        WebViewLoader(String str) {
            super(1);
            this.url = str;
        }

        /**
         * AndroidView calls this with the created view; it loads the stored url.
         */
        public final void load(MomoWebView momoWebView) {
            Intrinsics.checkNotNullParameter(momoWebView, "it");
            momoWebView.loadUrl(this.url);
        }

        @Override // functions.Function1
        public Unit invoke(MomoWebView momoWebView) {
            load(momoWebView);
            return Unit.INSTANCE;
        }
    }

    /* compiled from: GiftDetailScreen.kt */
    static final class SimpleWebViewUpdater extends Lambda implements Function2<Composer, Integer, Unit> {
        private final int changed;
        private final Function0<Unit> onPageFinished;
        private final String url;

        SimpleWebViewUpdater(String str, Function0<Unit> function0, int i) {
            super(2);
            this.url = str;
            this.onPageFinished = function0;
            this.changed = i;
        }

        @Override // functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            update(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void update(Composer composer, int i) {
            // Re-runs SimpleWebView with the saved url and callback, after ORing 1 into the saved
            // flags.
            GiftDetailScreenKt.SimpleWebView(this.url, this.onPageFinished, composer, ChangedFlagsKt.updateChangedFlags(this.changed | 1));
        }
    }
}
