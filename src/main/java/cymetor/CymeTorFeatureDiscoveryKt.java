/*
 * Draws the top-bar feature-discovery bubble for picture search or voice search from a
 * CymeTorFeatureDiscoveryState, and supplies a helper that hands out such a state. The picture
 * check comes first, so at most one bubble is drawn per call and nothing is drawn when neither
 * flag is set. Each bubble gets its title and subtitle strings, the anchor coordinates held in the
 * state, a top bar position and a circle clip. It also gets a dismiss callback that calls back
 * into the state's dismissPicIntro or dismissVoiceIntro. Those calls change the state's observable
 * flags, which decide what the next call draws.
 */
package cymetor;

import a3.g_2;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.w1_2;

import bb0.Function0;
import bb0.Function2;

import cb0.Intrinsics;
import cb0.Lambda;
import cb0.n_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.BarPosition;
import com.dorviria.mobile.shoppingv2.android.compose.ClipShape;
import com.dorviria.mobile.shoppingv2.android.compose.FeatureDiscoveryBubbleKt;

import f2.q_2;

import oa0.Unit;

public abstract class CymeTorFeatureDiscoveryKt {
    public static final void CymeTorFeatureDiscovery(final CymeTorFeatureDiscoveryState cymeTorFeatureDiscoveryState, Composer composer, final int changed) {
        int dirty;
        Intrinsics.h(cymeTorFeatureDiscoveryState, "state");
        Composer restartComposer = composer.h(287133211);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(cymeTorFeatureDiscoveryState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When this test passes, the body is skipped and no bubble code runs, but the restart
        // scope below is still registered, since that step sits outside both branches.
        if ((dirty & 11) == 2 && restartComposer.i()) {
            restartComposer.J();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(287133211, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.cymetor.CymeTorFeatureDiscovery (CymeTorFeatureDiscovery.kt:17)");
            }
            // Picture wins over voice: the voice flag is only read when the picture flag is false,
            // so with both set only the picture bubble shows.
            if (cymeTorFeatureDiscoveryState.isPicVisible()) {
                restartComposer.z(-1189169196);
                int picTitleRes = R.string.top_bar_pic_intro_title;
                int picSubtitleRes = R.string.top_bar_pic_intro_subtitle;
                // These coordinates stay null until the state has been given an anchor, and they
                // are passed to the bubble as they are.
                q_2 picCoordinates = cymeTorFeatureDiscoveryState.getPicCoordinates();
                restartComposer.z(1157296644);
                boolean picStateChanged = restartComposer.Q(cymeTorFeatureDiscoveryState);
                Object picDismiss = restartComposer.A();
                // A new dismiss reference is built only when picStateChanged is true or the value
                // read back equals Composer.Companion.getEmpty(); otherwise the object read back
                // is reused as the callback.
                if (picStateChanged || picDismiss == Composer.Companion.getEmpty()) {
                    final class DismissPicIntroReference extends n_2 implements Function0 {
                        public DismissPicIntroReference(Object receiver) {
                            super(0, receiver, CymeTorFeatureDiscoveryState.class, "onSearchByPicButtonFeatureDiscoveryDismissed", "onSearchByPicButtonFeatureDiscoveryDismissed()V", 0);
                        }

                        /**
                         * Calls dismissPicIntro on the cast CymeTorFeatureDiscoveryState, which
                         * hides this bubble, saves the choice to AppPrefs and may switch the voice
                         * intro on.
                         */
                        public final void dismiss() {
                            ((CymeTorFeatureDiscoveryState) this.b).dismissPicIntro();
                        }

                        /**
                         * Function0 entry point: the bubble gets this object as its dismiss
                         * callback, and the Unit return satisfies the interface.
                         */
                        @Override
                        public Object invoke() {
                            dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    picDismiss = new DismissPicIntroReference(cymeTorFeatureDiscoveryState);
                    restartComposer.s(picDismiss);
                }
                restartComposer.P();
                FeatureDiscoveryBubbleKt.FeatureDiscoveryBubble(picTitleRes, picSubtitleRes, picCoordinates, BarPosition.TOP, g_2.g(0), ClipShape.CIRCLE, false, (Function0) picDismiss, restartComposer, 1797632, 0);
                restartComposer.P();
            } else if (cymeTorFeatureDiscoveryState.isVoiceVisible()) {
                restartComposer.z(-1189168609);
                int voiceTitleRes = R.string.top_bar_voice_intro_title;
                int voiceSubtitleRes = R.string.top_bar_voice_intro_subtitle;
                q_2 voiceCoordinates = cymeTorFeatureDiscoveryState.getVoiceCoordinates();
                restartComposer.z(1157296644);
                boolean voiceStateChanged = restartComposer.Q(cymeTorFeatureDiscoveryState);
                Object voiceDismiss = restartComposer.A();
                if (voiceStateChanged || voiceDismiss == Composer.Companion.getEmpty()) {
                    final class DismissVoiceIntroReference extends n_2 implements Function0 {
                        public DismissVoiceIntroReference(Object receiver) {
                            super(0, receiver, CymeTorFeatureDiscoveryState.class, "onSearchByVoiceButtonFeatureDiscoveryDismissed", "onSearchByVoiceButtonFeatureDiscoveryDismissed()V", 0);
                        }

                        /**
                         * Calls dismissVoiceIntro, which hides this bubble and records in AppPrefs
                         * that it should not show again.
                         */
                        public final void dismiss() {
                            ((CymeTorFeatureDiscoveryState) this.b).dismissVoiceIntro();
                        }

                        @Override
                        public Object invoke() {
                            dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    voiceDismiss = new DismissVoiceIntroReference(cymeTorFeatureDiscoveryState);
                    restartComposer.s(voiceDismiss);
                }
                restartComposer.P();
                FeatureDiscoveryBubbleKt.FeatureDiscoveryBubble(voiceTitleRes, voiceSubtitleRes, voiceCoordinates, BarPosition.TOP, g_2.g(0), ClipShape.CIRCLE, false, (Function0) voiceDismiss, restartComposer, 1797632, 0);
                restartComposer.P();
            } else {
                restartComposer.z(-1189168061);
                restartComposer.P();
            }
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            // Recomposes this function with the same state when its scope is invalidated.
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int force) {
                    // Runs this function again with the same captured state and with the caller's
                    // changed value ORed with 1, passed through w1_2.a.
                    CymeTorFeatureDiscoveryKt.CymeTorFeatureDiscovery(cymeTorFeatureDiscoveryState, composer2, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.a(new RecomposeLambda());
        }
    }

    /**
     * Returns a CymeTorFeatureDiscoveryState, building a new one only when the value read back is
     * the empty marker. Otherwise the earlier object is cast and returned, so its flags and
     * coordinates carry over and its constructor's AppPrefs reads do not run again.
     */
    public static final CymeTorFeatureDiscoveryState rememberCymeTorFeatureDiscoveryState(Composer composer, int changed) {
        composer.z(-1401466409);
        if (ComposerKt.K()) {
            ComposerKt.V(-1401466409, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.cymetor.rememberCymeTorFeatureDiscoveryState (CymeTorFeatureDiscovery.kt:48)");
        }
        composer.z(-492369756);
        Object remembered = composer.A();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new CymeTorFeatureDiscoveryState();
            composer.s(remembered);
        }
        composer.P();
        CymeTorFeatureDiscoveryState cymeTorFeatureDiscoveryState = (CymeTorFeatureDiscoveryState) remembered;
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return cymeTorFeatureDiscoveryState;
    }
}
