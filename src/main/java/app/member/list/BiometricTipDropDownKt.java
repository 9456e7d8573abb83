/*
 * Shows a dropdown tip in a popup whose appearance is animated from the visible flag, and passes
 * dismiss requests to an optional callback. Two objects are remembered across passes: an int state
 * holding the popup's x offset, and a MutableTransitionState driven by visible. TipAnimatedContent
 * draws the tip and gives its measured size to TipSizeCallback, which writes the offset back
 * through updateOffset. The popup reads that offset through getOffset. After each pass a Restart
 * lambda is registered so the function can be rerun with the same arguments.
 */
package app.member.list;

import androidx.compose.ui.platform.CompositionLocalsKt;

import a3.Density;
import a3.IntOffsetKt;

import b1.Composer;
import b1.ComposerKt;
import b1.MutableIntState;
import b1.ScopeUpdateScope;
import b1.l2_2;
import b1.w1_2;

import bb0.Function0;
import bb0.Function2;

import cb0.Lambda;

import d3.AndroidPopup_androidKt;

import e0.AnimatedVisibilityKt;
import e0.EnterExitTransitionKt;

import f0.AnimationSpecKt;
import f0.EasingKt;
import f0.MutableTransitionState;

import i1.ComposableLambdaKt;

import oa0.Unit;

public abstract class BiometricTipDropDownKt {
    public static final void BiometricTipDropDown(final boolean visible, Function0<Unit> onDismiss, Composer composer, final int changed, final int defaults) {
        int dirty;
        Function0<Unit> dismissAction = onDismiss;
        Composer restartComposer = composer.h(-383737772);
        // Bits 1-3 of changed describe visible. A default bit marks it with 6 so it is not
        // compared; otherwise the result of a picks 4 (true) or 2 (false).
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 (mask 112) carry the same kind of flag for onDismiss: 48 when defaulted,
        // otherwise 32 or 16 from C.
        int dismissDefaulted = defaults & 2;
        if (dismissDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.C(dismissAction) ? 32 : 16;
        }
        // 91 keeps the lowest bit plus the 2/8 and 16/64 bits of both parameters. It equals 18
        // only when the flags are 2 and 16, so the body is skipped through J only in that case and
        // only when i returns true.
        if ((dirty & 91) != 18 || !restartComposer.i()) {
            if (dismissDefaulted != 0) {
                // A defaulted callback becomes null, so both the popup and the Restart lambda
                // receive null.
                dismissAction = null;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-383737772, dirty, -1, "com.example.mobile.shoppingv2.android.compose.member.list.BiometricTipDropDown (BiometricTipDropDown.kt:33)");
            }
            restartComposer.z(-492369756);
            // The slot value from A is kept unless it equals companion.a(). Only then is a new
            // state built with 0 and handed to s, so the offset written by TipSizeCallback
            // outlives later passes.
            Object offsetValue = restartComposer.A();
            Composer.Companion companion = Composer.a;
            if (offsetValue == companion.a()) {
                offsetValue = l2_2.a(0);
                restartComposer.s(offsetValue);
            }
            restartComposer.P();
            final MutableIntState offsetState = (MutableIntState) offsetValue;
            final Density density = (Density) restartComposer.u(CompositionLocalsKt.e());
            restartComposer.z(-492369756);
            Object stateValue = restartComposer.A();
            if (stateValue == companion.a()) {
                // The state starts at false, so the tip plays its enter animation when visible
                // first arrives as true.
                stateValue = new MutableTransitionState(Boolean.FALSE);
                restartComposer.s(stateValue);
            }
            restartComposer.P();
            final MutableTransitionState transitionState = (MutableTransitionState) stateValue;
            // visible is passed to g on every pass, and a and b are read right after it.
            transitionState.g(visible);
            // The popup stays in composition while the tip is shown or still animating out.
            if (((Boolean) transitionState.a()).booleanValue() || ((Boolean) transitionState.b()).booleanValue()) {
                final class PopupContent extends Lambda implements Function2<Composer, Integer, Unit> {
                    public PopupContent() {
                        super(2);
                    }

                    public final void invoke(Composer popupComposer, int popupChanged) {
                        if ((popupChanged & 11) == 2 && popupComposer.i()) {
                            popupComposer.J();
                            return;
                        }
                        if (ComposerKt.K()) {
                            ComposerKt.V(-1590962516, popupChanged, -1, "com.example.mobile.shoppingv2.android.compose.member.list.BiometricTipDropDown.<anonymous> (BiometricTipDropDown.kt:48)");
                        }
                        // Enter joins two transitions with c, and their specs get 120; exit joins
                        // two whose specs get 240, all with the same easing. The content captures
                        // the shared offset state and the density.
                        AnimatedVisibilityKt.b(transitionState, null,
                                EnterExitTransitionKt.v(AnimationSpecKt.m(120, 0, EasingKt.d(), 2, null), 0.0f, 2, null)
                                        .c(EnterExitTransitionKt.z(AnimationSpecKt.m(120, 0, EasingKt.d(), 2, null), 0.0f, 0L, 6, null)),
                                EnterExitTransitionKt.x(AnimationSpecKt.m(240, 0, EasingKt.d(), 2, null), 0.0f, 2, null)
                                        .c(EnterExitTransitionKt.B(AnimationSpecKt.m(240, 0, EasingKt.d(), 2, null), 0.0f, 0L, 6, null)), null,
                                ComposableLambdaKt.b(popupComposer, 1972117204, true, new TipAnimatedContent(offsetState, density)), popupComposer, MutableTransitionState.d | 0x30000, 18);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }

                    @Override
                    public Unit invoke(Composer popupComposer, Integer popupChanged) {
                        invoke(popupComposer, popupChanged.intValue());
                        return Unit.a;
                    }
                }
                // The popup sits at x from getOffset and y 0. Shifting dirty left by 3 moves the
                // onDismiss flags into 0x380, the third-argument slot: for example 32 becomes 256.
                // 0x6000 flags the content lambda, and 9 sets default bits for the first and
                // fourth arguments, both null.
                AndroidPopup_androidKt.c(null, IntOffsetKt.a(getOffset(offsetState), 0), dismissAction, null, ComposableLambdaKt.b(restartComposer, -1590962516, true, new PopupContent()), restartComposer, dirty << 3 & 0x380 | 0x6000, 9);
            }
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            restartComposer.J();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            final Function0<Unit> restartDismiss = dismissAction;
            final class Restart extends Lambda implements Function2<Composer, Integer, Unit> {
                public Restart() {
                    super(2);
                }

                public final void invoke(Composer restartedComposer, int force) {
                    // The rerun gets the original changed with its lowest bit set and the same
                    // defaults, so a defaulted onDismiss again becomes null.
                    BiometricTipDropDownKt.BiometricTipDropDown(visible, restartDismiss, restartedComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Unit invoke(Composer restartedComposer, Integer force) {
                    invoke(restartedComposer, force.intValue());
                    return Unit.a;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * The shown code reads the offset only here and writes it only through updateOffset, which
     * forwards to setOffset.
     */
    public static final int getOffset(MutableIntState offset) {
        return offset.h();
    }

    public static final void setOffset(MutableIntState offset, int value) {
        offset.k(value);
    }

    public static final void updateOffset(MutableIntState offset, int value) {
        setOffset(offset, value);
    }
}
