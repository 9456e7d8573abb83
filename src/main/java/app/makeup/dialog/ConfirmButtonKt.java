/*
 * Renders a confirm button labelled buttonName that forwards clicks to onClick. confirmButton
 * first merges per-argument change bits into dirty. It then builds shape, colors, elevation and
 * size, caches a click wrapper in startedComposer, and passes them with a label lambda to l_2.a.
 * Whatever branch ran, it ends by registering a RestartLambda that calls confirmButton again with
 * the same arguments.
 */
package app.makeup.dialog;

import a3.s_2;

import androidx.compose.foundation.layout.SizeKt;

import b1.d2_2;
import b1.k_2;
import b1.m_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import i1.c_2;

import ui.layout.intrinsic.v0_2;

import oa0.v_2;

import s1.n1_2;

import theme.AppPalette;

import app.sync2.e2_2;
import app.sync2.l_2;

public abstract class ConfirmButtonKt {
    public static final void confirmButton(String buttonName, androidx.compose.ui.Modifier modifier, bb0.a_2 onClick, k_2 composer, int changed) {
        q_2.h(buttonName, "buttonName");
        q_2.h(modifier, "modifier");
        q_2.h(onClick, "onClick");
        k_2 startedComposer = composer.h(-1119493245);
        // Flag which arguments changed since the previous composition
        int dirty = (changed & 14) == 0 ? changed | (startedComposer.Q(buttonName) ? 4 : 2) : changed;
        // Each argument owns a bit group: buttonName 14, modifier 112, onClick 896. A group the
        // caller already set is kept. Otherwise it gets the higher bit when Q (C for onClick)
        // returns true, and the lower bit if not. With changed 0 and all three false, dirty
        // becomes 2|16|128 = 146.
        if ((changed & 112) == 0) {
            dirty |= startedComposer.Q(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startedComposer.C(onClick) ? 256 : 128;
        }
        // The skip path needs exactly 146 under mask 731. Any argument that gets its higher bit
        // (4, 32 or 256) instead of its lower one breaks the match and forces the full draw.
        if ((dirty & 731) == 146 && startedComposer.i()) {
            startedComposer.J();
        }
        else {
            if (m_2.K()) {
                m_2.V(-1119493245, dirty, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ConfirmButton (ConfirmButton.kt:15)");
            }
            q0.f_2 shape = q0.g_2.c(a3.g_2.g(22));
            u0.j_2 buttonDefaults = u0.j_2.a;
            long palette05 = AppPalette.getPalette05();
            // dirty is copied into a final local so that LabelLambda can read the buttonName bits
            // later.
            final int labelFlags = dirty;
            long defaultColor = 0;
            // Only the first of the four color arguments comes from AppPalette; the other three
            // are 0.
            u0.i_2 colors = buttonDefaults.a(palette05, defaultColor, defaultColor, defaultColor, startedComposer, (u0.j_2.l << 12) | 6, 14);
            androidx.compose.ui.Modifier sizedModifier = SizeKt.i(modifier, a3.g_2.g(44));
            u0.k_2 elevation = buttonDefaults.b(a3.g_2.g(0), 0.0f, 0.0f, 0.0f, 0.0f, startedComposer, (u0.j_2.l << 15) | 6, 30);
            // z(1157296644) opens a bracket that P() closes below, and the cache read and write
            // sit between them.
            startedComposer.z(1157296644);
            boolean onClickChanged = startedComposer.Q(onClick);
            Object cachedOnClick = startedComposer.A();
            // The wrapper is rebuilt only when Q(onClick) is true or A() returns k_2.a.a().
            // Otherwise the stored wrapper is reused, together with the onClick it captured.
            if (onClickChanged || cachedOnClick == k_2.a.a()) {
                final class OnClickLambda extends r_2 implements bb0.a_2 {
                    public OnClickLambda() {
                        super(0);
                    }

                    public final void handleClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        handleClick();
                        return v_2.a;
                    }
                }
                cachedOnClick = new OnClickLambda();
                startedComposer.s(cachedOnClick);
            }
            startedComposer.P();
            final class LabelLambda extends r_2 implements bb0.q_2 {
                public LabelLambda() {
                    super(3);
                }

                public final void renderLabel(v0_2 Button, k_2 composer2, int startRestartGroup2) {
                    q_2.h(Button, "$this$Button");
                    if ((startRestartGroup2 & 81) == 16 && composer2.i()) {
                        composer2.J();
                        return;
                    }
                    if (m_2.K()) {
                        m_2.V(-580393101, startRestartGroup2, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ConfirmButton.<anonymous> (ConfirmButton.kt:29)");
                    }
                    // (labelFlags & 14) | 3456 forwards the buttonName bits. With dirty 292, 292 &
                    // 14 = 4, which gives 3460.
                    e2_2.b(buttonName, null, n1_2.b.h(), s_2.f(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, (labelFlags & 14) | 3456, 0, 131058);
                    if (m_2.K()) {
                        m_2.U();
                    }
                }

                @Override
                public Object x0(Object obj, Object obj2, Object obj3) {
                    renderLabel((v0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
                    return v_2.a;
                }
            }
            // c_2.b wraps the label lambda with key -580393101, the same key LabelLambda passes to
            // m_2.V.
            l_2.a((bb0.a_2) cachedOnClick, sizedModifier, false, null, elevation, shape, null, colors, null, c_2.b(startedComposer, -580393101, true, new LabelLambda()), startedComposer, 805306368, 332);
            if (m_2.K()) {
                m_2.U();
            }
        }
        // This runs after both the skip branch and the draw branch. When k() returns null, no
        // RestartLambda is registered.
        d2_2 scope = startedComposer.k();
        if (scope != null) {
            final class RestartLambda extends r_2 implements p_2 {
                public RestartLambda() {
                    super(2);
                }

                public final void renderConfirmButton(k_2 composer2, int startRestartGroup2) {
                    // It passes the caller's original changed, not dirty, with bit 1 set, through
                    // w1_2.a.
                    ConfirmButtonKt.confirmButton(buttonName, modifier, onClick, composer2, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderConfirmButton((k_2) obj, ((Number) obj2).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartLambda());
        }
    }
}
