/*
 * Builds a button that shows buttonName in palette 05 at size 17 and passes l_2.a a click handler
 * that calls onClick, along with border, shape, colors, elevation and a 44 sizing of the caller's
 * modifier. A flags bitmask from the three arguments chooses between building the button and
 * calling J. The handler object is kept in the composer between z and P, and a restart block
 * re-runs the function.
 */
package app.makeup.dialog;

import a3.s_2;

import androidx.compose.ui.Modifier;

import b1.d2_2;
import b1.w1_2;

import ui.layout.intrinsic.v0_2;

import s1.n1_2;

import theme.ColorPalette;

import app.sync2.e2_2;
import app.sync2.l_2;

public abstract class CancelButtonKt {
    /**
     * Slots follow the same layout as CameraAlertDialog: buttonName in mask 14, modifier in 112
     * and onClick in 896. The first two are checked with Q, onClick with C.
     */
    public static final void CancelButton(final java.lang.String buttonName, final Modifier modifier, final bb0.a_2 onClick, b1.k_2 composer, final int changed) {
        cb0.q_2.h(buttonName, "buttonName");
        cb0.q_2.h(modifier, "modifier");
        cb0.q_2.h(onClick, "onClick");
        b1.k_2 startedComposer = composer.h(1612058551);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.Q(buttonName) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.Q(modifier) ? 32 : 16;
        }
        // Folding onClick's check into one expression makes flags a final local that ButtonContent
        // can capture.
        final int flags = (changed & 896) == 0 ? dirty | (startedComposer.C(onClick) ? 256 : 128) : dirty;

        // Skips only when the masked flags equal 146, which means all three checks were false with
        // bit 1 clear, and i() is true.
        if ((flags & 731) != 146 || !startedComposer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(1612058551, flags, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CancelButton (CancelButton.kt:16)");
            }
            // border and the label text both take getPalette05(), so changing only one of them
            // means changing only one of these two calls.
            g0.h_2 border = g0.i_2.a(a3.g_2.g(1), ColorPalette.getPalette05());
            q0.f_2 shape = q0.g_2.c(a3.g_2.g(22));
            final u0.j_2 buttonDefaults = u0.j_2.a;
            u0.i_2 colors = buttonDefaults.g(0, n1_2.b.h(), 0, startedComposer, u0.j_2.l << 9 | 0x30, 5);
            // sizedModifier builds on the caller's modifier rather than on Modifier.Companion, so
            // whatever the caller set is carried through.
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.i(modifier, a3.g_2.g(44));
            final u0.k_2 elevation = buttonDefaults.b(a3.g_2.g(0), 0.0f, 0.0f, 0.0f, 0.0f, startedComposer, 6 | (u0.j_2.l << 15), 30);
            startedComposer.z(1157296644);
            // invalid captures onClick's Q check, so a new onClick forces a new handler below.
            final boolean invalid = startedComposer.Q(onClick);

            final class onClickLambda extends cb0.r_2 implements bb0.a_2 {
                onClickLambda() {
                    super(0);
                }

                public final void call() {
                    onClick.invoke();
                }

                @Override
                public Object invoke() {
                    call();
                    return oa0.v_2.a;
                }
            }

            // Reuse the remembered click handler unless onClick changed
            Object remembered = startedComposer.A();
            // A fresh onClickLambda is also created and stored with s when the slot holds
            // b1.k_2.a.a(), whether or not onClick changed.
            if (invalid || remembered == b1.k_2.a.a()) {
                remembered = new onClickLambda();
                startedComposer.s(remembered);
            }
            startedComposer.P();
            final class ButtonContent extends cb0.r_2 implements bb0.q_2 {
                ButtonContent() {
                    super(3);
                }

                public final void render(v0_2 rowScope, b1.k_2 composer, int i) {
                    cb0.q_2.h(rowScope, "$this$Button");
                    // 81 is 1|16|64. An i of 16 with i() true calls J and draws no text, while an
                    // i of 17 or 32 draws it.
                    if ((i & 81) == 16 && composer.i()) {
                        composer.J();
                    } else {
                        if (b1.m_2.K()) {
                            b1.m_2.V(-1547153497, i, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CancelButton.<anonymous> (CancelButton.kt:31)");
                        }
                        long fontSize = s_2.f(17);
                        long palette05 = ColorPalette.getPalette05();
                        // flags & 14 forwards buttonName's slot unchanged, because buttonName is
                        // also the first argument of e2_2.b.
                        e2_2.b(buttonName, null, palette05, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 14 | 0xD80, 0, 131058);
                        if (b1.m_2.K()) {
                            b1.m_2.U();
                        }
                    }
                }

                @Override
                public Object x0(Object scope, Object o2, Object o3) {
                    render((v0_2)scope, (b1.k_2)o2, ((Number)o3).intValue());
                    return oa0.v_2.a;
                }
            }
            // remembered is read as Object, hence the cast back to bb0.a_2.
            l_2.a((bb0.a_2)remembered, sizedModifier, false, null, elevation, shape, border, colors, null, i1.c_2.b(startedComposer, -1547153497, true, new ButtonContent()), startedComposer, 806879232, 268);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            startedComposer.J();
        }

        d2_2 scope = startedComposer.k();
        if (scope != null) {
            final class RestartBlock extends cb0.r_2 implements bb0.p_2 {
                public RestartBlock() {
                    super(2);
                }

                public final void restart(b1.k_2 composer, int i) {
                    CancelButtonKt.CancelButton(buttonName, modifier, onClick, composer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((b1.k_2) o, ((Number) o2).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RestartBlock());
        }
    }

}
