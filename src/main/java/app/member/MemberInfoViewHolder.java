/*
 * Draws a member's main info block inside a ComposeView. Each bind replaces the view's content
 * with a themed lambda. That lambda calls MemberMainInfoBlock.MainInfoBlock with the bound
 * MainInfoData and the holder's uiEvents and analytics; the bound position is not used. A
 * stateless measure policy lets the block be measured against a widened maximum width, and the
 * result is placed as a single child.
 */
package app.member;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import app.member.list.MemberMainInfoBlock;
import app.search.text.BaseViewHolder;
import app.ui.theme2.AppThemeKt;

import membercenter.MainInfoData;
import membercenter.MemberCenterUiEvents;

import f2.b0_2;
import f2.d0_2;
import f2.e0_2;
import f2.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/* compiled from: MemberMainInfoViewHolder.kt */
public final class MemberInfoViewHolder extends BaseViewHolder<MainInfoData> {
    /**
     * Static copy of ComposeView.$stable, read once when this class loads.
     */
    public static final int stableTag = ComposeView.$stable;
    private final ComposeView composeView;
    private final Function1<? super String, Unit> analytics;
    private final MemberCenterUiEvents uiEvents;

    public MemberInfoViewHolder(ComposeView composeView, MemberCenterUiEvents uiEvents, Function1<? super String, Unit> analytics) {
        super(composeView);
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        Intrinsics.checkNotNullParameter(uiEvents, "uiEvents");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.composeView = composeView;
        this.uiEvents = uiEvents;
        this.analytics = analytics;
    }

    /**
     * Delegates to the main constructor; the marker argument is ignored.
     */
    public MemberInfoViewHolder(ComposeView $composeView, MemberCenterUiEvents $uiEvents, Function1 $analytics, DefaultConstructorMarker $constructor_marker) {
        this($composeView, $uiEvents, $analytics);
    }

    @Override
    public void bind(int position, MainInfoData t) {
        // Entry point for MemberCardAdapter's bind step; the position is passed on but never read.
        bindInfoItem(position, t);
    }

    public void bindInfoItem(int position, MainInfoData t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // setContent discards the previous composition, so rebinding a recycled holder shows only
        // the new member data. The integer key matches the one passed to traceEventStart in
        // MemberInfoContent.
        this.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1301084078, true, new MemberInfoContent(t, this)));
    }

    /**
     * Private accessors through which the nested inner lambda reads the holder's callbacks at
     * composition time.
     */
    private final MemberCenterUiEvents getUiEvents() {
        return this.uiEvents;
    }

    private final Function1<? super String, Unit> getAnalytics() {
        return this.analytics;
    }

    /* compiled from: MemberMainInfoViewHolder.kt */
    public static final class MemberInfoContent extends Lambda implements Function2<Composer, Integer, Unit> {
        /**
         * Data captured at bind time; a later bind builds a new lambda instead of changing this
         * field.
         */
        final MainInfoData $info;
        final MemberInfoViewHolder this$0;

        MemberInfoContent(MainInfoData mainInfoData, MemberInfoViewHolder memberInfoViewHolder) {
            super(2);
            this.$info = mainInfoData;
            this.this$0 = memberInfoViewHolder;
        }

        public final void invoke(Composer $composer, int $changed) {
            // With unchanged inputs and a skipping composer, the previous output is kept and
            // skipToGroupEnd closes the group.
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1301084078, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMainInfoViewHolder.bindView.<anonymous> (MemberMainInfoViewHolder.kt:21)");
                }
                // The inner lambda is created through composableLambda under its own key, so
                // MainInfoBlock composes inside AppTheme.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda($composer, -701730138, true, new MemberInfoInner(this.$info, this.this$0)), $composer, 384, 3);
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

        /* compiled from: MemberMainInfoViewHolder.kt */
        public static final class MemberInfoInner extends Lambda implements Function2<Composer, Integer, Unit> {
            final MainInfoData $info;
            final MemberInfoViewHolder this$0;

            MemberInfoInner(MainInfoData mainInfoData, MemberInfoViewHolder memberInfoViewHolder) {
                super(2);
                this.$info = mainInfoData;
                this.this$0 = memberInfoViewHolder;
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-701730138, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMainInfoViewHolder.bindView.<anonymous>.<anonymous> (MemberMainInfoViewHolder.kt:22)");
                    }
                    // MainInfoBlock receives the info data together with the shared uiEvents and
                    // analytics, so taps and tracking in the block reach the same handlers the
                    // adapter was built with.
                    MemberMainInfoBlock.MainInfoBlock(androidx.compose.ui.layout.b_2.a(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0f, 1, null), MemberInfoMeasurePolicy.INSTANCE), this.$info, this.this$0.getUiEvents(), this.this$0.getAnalytics(), $composer, 64);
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

            /* compiled from: MemberMainInfoViewHolder.kt */
            public static final class MemberInfoMeasurePolicy extends Lambda implements Function3<e0_2, b0_2, a3.b_2, d0_2> {
                /**
                 * The policy has no fields, so one shared instance serves every holder.
                 */
                public static final MemberInfoMeasurePolicy INSTANCE = new MemberInfoMeasurePolicy();

                MemberInfoMeasurePolicy() {
                    super(3);
                }

                // Measures the content with a max width 30dp larger than the incoming one
                public final d0_2 invoke(e0_2 $this$layout, b0_2 measurable, long constraints) {
                    Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                    Intrinsics.checkNotNullParameter(measurable, "measurable");
                    // Same widening as the announcement card. For example, an incoming max width
                    // of 1080 px plus 30dp resolved to 90 px gives 1170.0, which rounds to a 1170
                    // px limit for the block.
                    r0_2 placeable = measurable.S(a3.b_2.e(constraints, 0, MathKt.roundToInt(a3.b_2.n(constraints) + $this$layout.U0(a3.g_2.g(30))), 0, 0, 13, null));
                    int width = placeable.N0();
                    int height = placeable.A0();
                    // Reports the block's measured size and defers placement to
                    // MemberInfoPlacement, which holds the measured block.
                    return e0_2.F($this$layout, width, height, null, new MemberInfoPlacement(placeable), 4, null);
                }

                @Override
                public d0_2 invoke(e0_2 $this$layout, b0_2 measurable, a3.b_2 constraints) {
                    // Overload that takes the constraints object; it converts the object and
                    // delegates to the long-based version.
                    return invoke($this$layout, measurable, constraints.t());
                }

                /* compiled from: MemberMainInfoViewHolder.kt */
                public static final class MemberInfoPlacement extends Lambda implements Function1<r0_2.a_2, Unit> {
                    /**
                     * The block measured in the measure pass; it is placed later, when the
                     * placement block runs.
                     */
                    final r0_2 $placeable;

                    MemberInfoPlacement(r0_2 placeable) {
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
                        // Places only the single measured block, with the fixed arguments shown.
                        r0_2.a_2.n(scope, this.$placeable, 0, 0, 0.0f, 4, null);
                    }
                }
            }
        }
    }
}
