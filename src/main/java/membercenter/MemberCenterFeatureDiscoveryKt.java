/*
 * Draws at most one feature-discovery bubble, picked from three kinds. The choice depends on the
 * flags in a MemberCenterFeatureDiscoveryPreference and on whether the DraggableState reports
 * dragging. Each bubble gets title and subtitle string resources, a placement read from the state,
 * a bottom bar position and a dismiss callback. That callback calls one of three dismiss methods
 * on the state and is cached until the state object changes.
 * rememberMemberCenterFeatureDiscoveryState creates the DraggableState once per composition slot,
 * so recompositions keep receiving the same object.
 */
package membercenter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.BarPosition;
import com.dorviria.mobile.shoppingv2.android.compose.FeatureDiscoveryBubbleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class MemberCenterFeatureDiscoveryKt {

    /**
     * Runs in a restart group so Compose can call it again by itself; the end of the method
     * registers a Restart lambda that reruns it with the same preference and state.
     */
    public static final void MemberCenterFeatureDiscovery(final MemberCenterFeatureDiscoveryPreference preference, final DraggableState state, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(preference, "featureDiscoveryPreference");
        Intrinsics.checkNotNullParameter(state, "state");
        Composer composer2 = composer.startRestartGroup(1073356485);
        // Unless the caller's flags already say, the composer is asked whether preference and
        // state changed; when neither changed and the composer is skipping, the body is skipped
        // and the previous output stays.
        int i = (changed & 14) == 0 ? (composer2.changed(preference) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            i |= composer2.changed(state) ? 32 : 16;
        }
        if ((i & 91) != 18 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1073356485, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.MemberCenterFeatureDiscovery (MemberCenterFeatureDiscovery.kt:21)");
            }
            // The branches are tried in order, so the drag-handler bubble wins over the Mocard
            // one, and that over the ZallaNor one; each needs state.isDragging(). Example: isLogin
            // false with showDragHandler and showMocard true while dragging shows the Mocard
            // bubble.
            if (preference.getIsLogin() && preference.getShowDragHandler() && state.isDragging()) {
                composer2.startReplaceableGroup(1809112582);
                int titleRes = R.string.member_drag_intro_title;
                int subtitleRes = R.string.member_drag_intro_subtitle;
                // Only this bubble's placement comes from collecting the state's debounce flow;
                // the initial value passed is null, so the placement is null until the flow emits.
                f2.q_2 placement = (f2.q_2) SnapshotStateKt.collectAsState(state.getDebounceFlow(), null, null, composer2, 56, 2).getValue();
                BarPosition position = BarPosition.BOTTOM;
                float padding = a3.g_2.g(0);
                // The dismiss callback is cached in the composition and rebuilt only when state is
                // a different object or nothing is cached yet, so FeatureDiscoveryBubble gets the
                // same callback across recompositions.
                composer2.startReplaceableGroup(1157296644);
                boolean changed2 = composer2.changed(state);
                Object remembered = composer2.rememberedValue();
                if (changed2 || remembered == Composer.Companion.getEmpty()) {

                    // Reference to state.onDragHandlerFeatureDiscoveryDismissed; invoke calls it
                    // and returns Unit.
                    class DragHandlerDismissReference extends FunctionReferenceImpl implements Function0 {
                        public DragHandlerDismissReference(Object o) {
                            super(0, o, DraggableState.class, "onDragHandlerFeatureDiscoveryDismissed", "onDragHandlerFeatureDiscoveryDismissed()V", 0);
                        }

                        public final void dismiss() {
                            ((DraggableState) this.receiver).onDragHandlerFeatureDiscoveryDismissed();
                        }

                        @Override
                        public Object invoke() {
                            this.dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    remembered = new DragHandlerDismissReference(state);
                    composer2.updateRememberedValue(remembered);
                }
                composer2.endReplaceableGroup();
                FeatureDiscoveryBubbleKt.FeatureDiscoveryBubble(titleRes, subtitleRes, placement, position, padding, null, false, (Function0) remembered, composer2, 28160, 96);
                composer2.endReplaceableGroup();
            } else if (preference.getShowMocard() && state.isDragging()) {
                composer2.startReplaceableGroup(1809113097);
                int titleRes2 = R.string.member_plcc_intro_title;
                int subtitleRes2 = R.string.member_plcc_intro_subtitle;
                f2.q_2 placement2 = state.getDragStart();
                BarPosition position2 = BarPosition.BOTTOM;
                float padding2 = a3.g_2.g(0);
                composer2.startReplaceableGroup(1157296644);
                boolean changed3 = composer2.changed(state);
                Object remembered2 = composer2.rememberedValue();
                if (changed3 || remembered2 == Composer.Companion.getEmpty()) {

                    // Reference to state.onMoCardFeatureDiscoveryDismissed, cached the same way as
                    // the first branch's callback.
                    class MoCardDismissReference extends FunctionReferenceImpl implements Function0 {
                        public MoCardDismissReference(Object o) {
                            super(0, o, DraggableState.class, "onMoCardFeatureDiscoveryDismissed", "onMoCardFeatureDiscoveryDismissed()V", 0);
                        }

                        public final void dismiss() {
                            ((DraggableState) this.receiver).onMoCardFeatureDiscoveryDismissed();
                        }

                        @Override
                        public Object invoke() {
                            this.dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    remembered2 = new MoCardDismissReference(state);
                    composer2.updateRememberedValue(remembered2);
                }
                composer2.endReplaceableGroup();
                FeatureDiscoveryBubbleKt.FeatureDiscoveryBubble(titleRes2, subtitleRes2, placement2, position2, padding2, null, false, (Function0) remembered2, composer2, 28160, 96);
                composer2.endReplaceableGroup();
            } else if (!preference.getShowZallaNor() || !state.isDragging()) {
                composer2.startReplaceableGroup(1809114001);
                composer2.endReplaceableGroup();
            } else {
                composer2.startReplaceableGroup(1809113573);
                int titleRes3 = R.string.member_recycling_phone_title;
                int subtitleRes3 = R.string.member_recycling_phone_subtitle;
                // The ZallaNor bubble is placed at the state's drag end rather than its start.
                f2.q_2 placement3 = state.getDragEnd();
                BarPosition position3 = BarPosition.BOTTOM;
                float padding3 = a3.g_2.g(0);
                composer2.startReplaceableGroup(1157296644);
                boolean changed4 = composer2.changed(state);
                Object remembered3 = composer2.rememberedValue();
                if (changed4 || remembered3 == Composer.Companion.getEmpty()) {

                    // Reference to state.onZallaNorDiscoveryDismissed; invoke calls it and returns
                    // Unit.
                    class ZallaNorDismissReference extends FunctionReferenceImpl implements Function0 {
                        public ZallaNorDismissReference(Object o) {
                            super(0, o, DraggableState.class, "onZallaNorDiscoveryDismissed", "onZallaNorDiscoveryDismissed()V", 0);
                        }

                        public final void dismiss() {
                            ((DraggableState) this.receiver).onZallaNorDiscoveryDismissed();
                        }

                        @Override
                        public Object invoke() {
                            this.dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    remembered3 = new ZallaNorDismissReference(state);
                    composer2.updateRememberedValue(remembered3);
                }
                composer2.endReplaceableGroup();
                FeatureDiscoveryBubbleKt.FeatureDiscoveryBubble(titleRes3, subtitleRes3, placement3, position3, padding3, null, false, (Function0) remembered3, composer2, 28160, 96);
                composer2.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // When the composer returns a scope, the Restart lambda stored in it reruns this function
        // alone, with the original changed flags passed through updateChangedFlags.
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void content(Composer composer3, int i) {
                    MemberCenterFeatureDiscovery(preference, state, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    this.content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new Restart());
        }
    }

    /**
     * onNext is used only on the first call for a composition slot; later calls return the cached
     * DraggableState and ignore any new onNext.
     */
    public static final DraggableState rememberMemberCenterFeatureDiscoveryState(Function2 onNext, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        composer.startReplaceableGroup(-1677163815);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1677163815, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.rememberMemberCenterFeatureDiscoveryState (MemberCenterFeatureDiscovery.kt:60)");
        }
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // The empty marker means nothing is stored in this slot yet; only then is a DraggableState
        // built and saved.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DraggableState(onNext);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        DraggableState state = (DraggableState) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }
}
