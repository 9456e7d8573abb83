/*
 * Renders one section of a member-center list inside a ComposeView. The card is chosen by the key
 * found at the bound position in the item's section order. Each card setter replaces the whole
 * Compose content with a pair of lambdas: the outer one wraps AppTheme, and the inner one draws a
 * card from MemberCenterListItemKt, reading the holder's callbacks through private getters. The
 * checkbox, horizontal and vertical cards each get a click handler that passes this holder to
 * onStartDrag. The announcement card gets no handler and is sized by its own measure policy.
 */
package app.member;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import app.member.list.MemberCenterListItemKt;
import app.search.text.BaseViewHolder;
import app.ui.theme2.AppThemeKt;

import membercenter.DraggableData;
import membercenter.MemberCenterUiEvents;
import membercenter.MemberCenterUiPositionedEvents;

import f2.b0_2;
import f2.d0_2;
import f2.e0_2;
import f2.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/* compiled from: MemberDraggableCardViewHolder.kt */
public final class MemberDraggableCardViewHolder extends BaseViewHolder<DraggableData> {
    /**
     * Static copy of ComposeView.$stable, read once when this class loads.
     */
    public static final int stableTag = ComposeView.$stable;
    private final ComposeView composeView;
    private final Function1<? super String, Unit> analytics;
    /**
     * Receives this holder when a click handler fires. The checkbox, horizontal and vertical cards
     * all route their handler here.
     */
    private final Function1<? super MemberDraggableCardViewHolder, Unit> onStartDrag;
    private final MemberCenterUiEvents uiEvents;
    /**
     * Handed only to the horizontal and vertical cards; the announcement and checkbox cards do not
     * receive it.
     */
    private final MemberCenterUiPositionedEvents uiPositionedEvents;

    public MemberDraggableCardViewHolder(ComposeView composeView, Function1<? super MemberDraggableCardViewHolder, Unit> onStartDrag, MemberCenterUiEvents uiEvents, Function1<? super String, Unit> analytics, MemberCenterUiPositionedEvents uiPositionedEvents) {
        super(composeView);
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        Intrinsics.checkNotNullParameter(onStartDrag, "onStartDrag");
        Intrinsics.checkNotNullParameter(uiEvents, "uiEvents");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(uiPositionedEvents, "uiPositionedEvents");
        this.composeView = composeView;
        this.onStartDrag = onStartDrag;
        this.uiEvents = uiEvents;
        this.analytics = analytics;
        this.uiPositionedEvents = uiPositionedEvents;
    }

    /**
     * Delegates to the main constructor; the marker argument is ignored.
     */
    public MemberDraggableCardViewHolder(ComposeView $composeView, Function1 $onStartDrag, MemberCenterUiEvents $uiEvents, Function1 $analytics, MemberCenterUiPositionedEvents $uiPositionedEvents, DefaultConstructorMarker $constructor_marker) {
        this($composeView, $onStartDrag, $uiEvents, $analytics, $uiPositionedEvents);
    }

    @Override
    public void bind(int position, DraggableData t) {
        // Entry point for the owning adapter; all card selection happens in bindCardItem.
        bindCardItem(position, t);
    }

    public void bindCardItem(int position, DraggableData t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // position indexes the section order, so it must be below that list's size. The key stored
        // there, not the data type, decides which card is drawn.
        String itemKey = t.getSectionOrder().get(position);
        // Keys are compared with Intrinsics.areEqual, which is null-tolerant, so an unexpected key
        // does not throw here.
        if (Intrinsics.areEqual(itemKey, MemberMenuItem.Announcement.getKey())) {
            setAnnouncementView(t);
        } else if (Intrinsics.areEqual(itemKey, MemberMenuItem.CustomerService.getKey())) {
            setHorizontalButtonCard(position, t);
        } else if (Intrinsics.areEqual(itemKey, MemberMenuItem.GreenMemberInfo.getKey())) {
            setGreenMemberCheckBoxCard(t);
        } else {
            // Any key other than the three menu keys above gets the vertical button card, so an
            // unknown key still renders something.
            setVerticalButtonCard(position, t);
        }
    }

    public final void setAnnouncementView(DraggableData t) {
        // setContent discards whatever an earlier bind composed, so a recycled holder can switch
        // from one card kind to another. The integer key is the same one that AnnouncementContent
        // passes to traceEventStart.
        this.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1752472803, true, new AnnouncementContent(t, this)));
    }

    public final void setGreenMemberCheckBoxCard(DraggableData t) {
        // The checkbox card gets no position, unlike the two button cards.
        this.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1023266327, true, new GreenMemberCheckBoxContent(this, t)));
    }

    public final void setHorizontalButtonCard(int position, DraggableData t) {
        // position is captured so that HorizontalButtonCard receives the same index that chose
        // this card.
        this.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-1495128160, true, new HorizontalButtonContent(t, position, this)));
    }

    public final void setVerticalButtonCard(int position, DraggableData t) {
        this.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1655899250, true, new VerticalButtonContent(t, position, this)));
    }

    /**
     * Private accessors. The nested content classes keep a reference to the holder and read its
     * callbacks through these methods at composition time.
     */
    private final Function1<? super MemberDraggableCardViewHolder, Unit> getOnStartDrag() {
        return this.onStartDrag;
    }

    private final MemberCenterUiEvents getUiEvents() {
        return this.uiEvents;
    }

    private final Function1<? super String, Unit> getAnalytics() {
        return this.analytics;
    }

    private final MemberCenterUiPositionedEvents getUiPositionedEvents() {
        return this.uiPositionedEvents;
    }

    /* compiled from: MemberDraggableCardViewHolder.kt */
    public static final class GreenMemberCheckBoxContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        /**
         * Captured when bind runs; a later bind creates a new lambda rather than changing these
         * fields.
         */
        final DraggableData $t;
        final MemberDraggableCardViewHolder this$0;

        GreenMemberCheckBoxContent(MemberDraggableCardViewHolder memberDraggableCardViewHolder, DraggableData draggableData) {
            super(2);
            this.this$0 = memberDraggableCardViewHolder;
            this.$t = draggableData;
        }

        public final void invoke(Composer $composer, int $changed) {
            // If the change flags show no new input and the composer is skipping, the previous
            // output is reused. skipToGroupEnd then closes the group so the composer stays in
            // step.
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                // Tracing is optional. traceEventStart here pairs with traceEventEnd below, and
                // both sit behind the same isTraceInProgress check so that they stay balanced.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1023266327, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setGreenMemberCheckBoxCard.<anonymous> (MemberDraggableCardViewHolder.kt:48)");
                }
                // The inner card lambda is created through composableLambda under its own key, so
                // the checkbox card composes inside AppTheme.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda($composer, -1318839777, true, new GreenMemberCheckBoxInner(this.this$0, this.$t)), $composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            invoke($composer, $changed.intValue());
            return Unit.INSTANCE;
        }

        /* compiled from: MemberDraggableCardViewHolder.kt */
        public static final class GreenMemberCheckBoxInner extends Lambda implements Function2<Composer, Integer, Unit> {
            final DraggableData $t;
            final MemberDraggableCardViewHolder this$0;

            GreenMemberCheckBoxInner(MemberDraggableCardViewHolder memberDraggableCardViewHolder, DraggableData draggableData) {
                super(2);
                this.this$0 = memberDraggableCardViewHolder;
                this.$t = draggableData;
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1318839777, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setGreenMemberCheckBoxCard.<anonymous>.<anonymous> (MemberDraggableCardViewHolder.kt:49)");
                    }
                    // -1 means the holder currently has no adapter position
                    if (this.this$0.u() != -1) {
                        // If the holder has no position, nothing is drawn inside the theme and no
                        // click handler is created for that pass.
                        MemberCenterListItemKt.GreenMemberCheckBoxCard(this.$t, this.this$0.getUiEvents(), new GreenMemberCheckBoxClickHandler(this.this$0), $composer, 8, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Unit invoke(Composer $composer, Integer $changed) {
                invoke($composer, $changed.intValue());
                return Unit.INSTANCE;
            }

            /* compiled from: MemberDraggableCardViewHolder.kt */
            public static final class GreenMemberCheckBoxClickHandler extends Lambda implements Function0<Unit> {
                final MemberDraggableCardViewHolder this$0;

                GreenMemberCheckBoxClickHandler(MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                    super(0);
                    this.this$0 = memberDraggableCardViewHolder;
                }

                @Override
                public final Unit invoke() {
                    // Passes the holder itself, not the section data, so the receiver works with
                    // the view holder that was tapped.
                    this.this$0.getOnStartDrag().invoke(this.this$0);
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /* compiled from: MemberDraggableCardViewHolder.kt */
    public static final class AnnouncementContent extends Lambda implements Function2<Composer, Integer, Unit> {
        final DraggableData $t;
        final MemberDraggableCardViewHolder this$0;

        AnnouncementContent(DraggableData draggableData, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
            super(2);
            this.$t = draggableData;
            this.this$0 = memberDraggableCardViewHolder;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1752472803, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setAnnouncementView.<anonymous> (MemberDraggableCardViewHolder.kt:62)");
                }
                // Same outer pattern as the checkbox card: AppTheme wraps an inner lambda that
                // carries the data and the holder.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda($composer, 385370587, true, new AnnouncementTextContent(this.$t, this.this$0)), $composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            invoke($composer, $changed.intValue());
            return Unit.INSTANCE;
        }

        /* compiled from: MemberDraggableCardViewHolder.kt */
        public static final class AnnouncementTextContent extends Lambda implements Function2<Composer, Integer, Unit> {
            final DraggableData $t;
            final MemberDraggableCardViewHolder this$0;

            AnnouncementTextContent(DraggableData draggableData, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                super(2);
                this.$t = draggableData;
                this.this$0 = memberDraggableCardViewHolder;
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(385370587, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setAnnouncementView.<anonymous>.<anonymous> (MemberDraggableCardViewHolder.kt:63)");
                    }
                    String msgInfoUrl = this.$t.getMsgInfoUrl();
                    // A null msgInfoUrl becomes an empty string, so AnnouncementView always
                    // receives non-null text.
                    String text = msgInfoUrl == null ? "" : msgInfoUrl;
                    // Taps on links inside the announcement go to the onHyperlinkClick handler
                    // from uiEvents. The shared AnnouncementMeasurePolicy instance governs how the
                    // view is sized.
                    MemberCenterListItemKt.AnnouncementView(androidx.compose.ui.layout.b_2.a(androidx.compose.ui.e_2.a_7, AnnouncementMeasurePolicy.INSTANCE), text, this.this$0.getUiEvents().getOnHyperlinkClick(), $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Unit invoke(Composer $composer, Integer $changed) {
                invoke($composer, $changed.intValue());
                return Unit.INSTANCE;
            }

            /* compiled from: MemberDraggableCardViewHolder.kt */
            public static final class AnnouncementMeasurePolicy extends Lambda implements Function3<e0_2, b0_2, a3.b_2, d0_2> {
                /**
                 * The policy has no fields, so one shared instance serves every announcement.
                 */
                public static final AnnouncementMeasurePolicy INSTANCE = new AnnouncementMeasurePolicy();

                AnnouncementMeasurePolicy() {
                    super(3);
                }

                // Measures the content with a max width 30dp larger than the incoming one
                public final d0_2 invoke(e0_2 $this$layout, b0_2 measurable, long constraints) {
                    Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                    Intrinsics.checkNotNullParameter(measurable, "measurable");
                    // The max width becomes the incoming max plus 30dp, rounded to an int. For
                    // example, if 30dp resolves to 90 px and the incoming max width is 1080 px,
                    // the sum 1170.0 rounds to 1170, and that is the limit the child is measured
                    // with.
                    r0_2 placeable = measurable.S(a3.b_2.e(constraints, 0, MathKt.roundToInt(a3.b_2.n(constraints) + $this$layout.U0(a3.g_2.g(30))), 0, 0, 13, null));
                    int width = placeable.N0();
                    int height = placeable.A0();
                    // The layout reports the size the child measured to. Placement is deferred to
                    // AnnouncementPlacement, which keeps the measured child.
                    return e0_2.F($this$layout, width, height, null, new AnnouncementPlacement(placeable), 4, null);
                }

                @Override
                public d0_2 invoke(e0_2 $this$layout, b0_2 measurable, a3.b_2 constraints) {
                    // Overload that takes the constraints object; it converts the object and
                    // delegates to the long-based version above.
                    return invoke($this$layout, measurable, constraints.t());
                }

                /* compiled from: MemberDraggableCardViewHolder.kt */
                public static final class AnnouncementPlacement extends Lambda implements Function1<r0_2.a_2, Unit> {
                    /**
                     * The child measured in the measure pass; it is placed later, when the
                     * placement block runs.
                     */
                    final r0_2 $placeable;

                    AnnouncementPlacement(r0_2 placeable) {
                        super(1);
                        this.$placeable = placeable;
                    }

                    @Override
                    public Unit invoke(r0_2.a_2 scope) {
                        place(scope);
                        return Unit.INSTANCE;
                    }

                    public final void place(r0_2.a_2 scope) {
                        Intrinsics.checkNotNullParameter(scope, "$this$layout");
                        // Places only the single child measured above, with the fixed arguments
                        // shown.
                        r0_2.a_2.n(scope, this.$placeable, 0, 0, 0.0f, 4, null);
                    }
                }
            }
        }
    }

    /* compiled from: MemberDraggableCardViewHolder.kt */
    public static final class HorizontalButtonContent extends Lambda implements Function2<Composer, Integer, Unit> {
        final DraggableData $t;
        /**
         * Position at bind time, passed to the card unchanged.
         */
        final int $position;
        final MemberDraggableCardViewHolder this$0;

        HorizontalButtonContent(DraggableData draggableData, int i, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
            super(2);
            this.$t = draggableData;
            this.$position = i;
            this.this$0 = memberDraggableCardViewHolder;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1495128160, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setHorizontalButtonCard.<anonymous> (MemberDraggableCardViewHolder.kt:86)");
                }
                // The inner lambda captures the data, the position and the holder so the card can
                // be redrawn inside AppTheme without rebinding.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda($composer, -1085973352, true, new HorizontalButtonInner(this.$t, this.$position, this.this$0)), $composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            invoke($composer, $changed.intValue());
            return Unit.INSTANCE;
        }

        /* compiled from: MemberDraggableCardViewHolder.kt */
        public static final class HorizontalButtonInner extends Lambda implements Function2<Composer, Integer, Unit> {
            final DraggableData $t;
            final int $position;
            final MemberDraggableCardViewHolder this$0;

            HorizontalButtonInner(DraggableData draggableData, int i, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                super(2);
                this.$t = draggableData;
                this.$position = i;
                this.this$0 = memberDraggableCardViewHolder;
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1085973352, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setHorizontalButtonCard.<anonymous>.<anonymous> (MemberDraggableCardViewHolder.kt:87)");
                    }
                    // The card gets the section data, its position, all three callback sets, and a
                    // handler that reports this holder to onStartDrag.
                    MemberCenterListItemKt.HorizontalButtonCard(this.$t, this.$position, this.this$0.getUiEvents(), this.this$0.getAnalytics(), this.this$0.getUiPositionedEvents(), new HorizontalButtonClickHandler(this.this$0), $composer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Unit invoke(Composer $composer, Integer $changed) {
                invoke($composer, $changed.intValue());
                return Unit.INSTANCE;
            }

            /* compiled from: MemberDraggableCardViewHolder.kt */
            public static final class HorizontalButtonClickHandler extends Lambda implements Function0<Unit> {
                final MemberDraggableCardViewHolder this$0;

                HorizontalButtonClickHandler(MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                    super(0);
                    this.this$0 = memberDraggableCardViewHolder;
                }

                @Override
                public final Unit invoke() {
                    // Same handoff as the checkbox card: the receiver gets the holder, not the
                    // data.
                    this.this$0.getOnStartDrag().invoke(this.this$0);
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /* compiled from: MemberDraggableCardViewHolder.kt */
    public static final class VerticalButtonContent extends Lambda implements Function2<Composer, Integer, Unit> {
        final DraggableData $t;
        /**
         * Position at bind time; VerticalButtonCard receives the same index that chose this card.
         */
        final int $position;
        final MemberDraggableCardViewHolder this$0;

        VerticalButtonContent(DraggableData draggableData, int i, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
            super(2);
            this.$t = draggableData;
            this.$position = i;
            this.this$0 = memberDraggableCardViewHolder;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1655899250, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setVerticalButtonCard.<anonymous> (MemberDraggableCardViewHolder.kt:105)");
                }
                // Same themed wrapper as the other cards; only the inner lambda and its key
                // differ.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda($composer, -774957206, true, new VerticalButtonInner(this.$t, this.$position, this.this$0)), $composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            // Entry point Compose calls through Function2; it unboxes the change flags, delegates
            // to the int overload, and returns Unit.
            invoke($composer, $changed.intValue());
            return Unit.INSTANCE;
        }

        /* compiled from: MemberDraggableCardViewHolder.kt */
        public static final class VerticalButtonInner extends Lambda implements Function2<Composer, Integer, Unit> {
            final DraggableData $t;
            final int $position;
            final MemberDraggableCardViewHolder this$0;

            VerticalButtonInner(DraggableData draggableData, int i, MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                super(2);
                this.$t = draggableData;
                this.$position = i;
                this.this$0 = memberDraggableCardViewHolder;
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-774957206, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberDraggableCardViewHolder.setVerticalButtonCard.<anonymous>.<anonymous> (MemberDraggableCardViewHolder.kt:106)");
                    }
                    // Gets the same arguments as the horizontal card, so a change to one card's
                    // contract likely applies to both.
                    MemberCenterListItemKt.VerticalButtonCard(this.$t, this.$position, this.this$0.getUiEvents(), this.this$0.getAnalytics(), this.this$0.getUiPositionedEvents(), new VerticalButtonClickHandler(this.this$0), $composer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Unit invoke(Composer $composer, Integer $changed) {
                invoke($composer, $changed.intValue());
                return Unit.INSTANCE;
            }

            /* compiled from: MemberDraggableCardViewHolder.kt */
            public static final class VerticalButtonClickHandler extends Lambda implements Function0<Unit> {
                final MemberDraggableCardViewHolder this$0;

                VerticalButtonClickHandler(MemberDraggableCardViewHolder memberDraggableCardViewHolder) {
                    super(0);
                    this.this$0 = memberDraggableCardViewHolder;
                }

                @Override
                public final Unit invoke() {
                    // Tapping the vertical card's handler passes this holder to onStartDrag.
                    this.this$0.getOnStartDrag().invoke(this.this$0);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
