/*
 * Draws a bordered button sized with g_2.g(44) and labelled with str, which calls onClick when
 * pressed. The int i carries per-parameter bits that are merged into dirty, and when dirty shows
 * all three parameters unchanged the body is skipped. The click wrapper is stored and rebuilt only
 * on change, and a RestartLambda is registered at the end to rerun the function.
 */
package shop.ui.button;

import a3.g_2;
import a3.s_2;

import androidx.compose.ui.Modifier;

import b1.d2_2;
import b1.k_2;
import b1.m_2;
import b1.w1_2;

import bb0.a_2;
import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import g0.h_2;
import g0.i_2;

import i1.c_2;

import ui.layout.intrinsic.v0_2;

import oa0.v_2;

import q0.f_2;

import s1.n1_2;

import t2.d0_2;

import theme.Palette;

import app.sync2.e2_2;
import app.sync2.j_2;
import app.sync2.l_2;

public abstract class CancelButton {
    public static final void cancelButton(final String str, final Modifier modifier, final a_2 onClick, k_2 composer, final int i) {
        int changedFlags = i;
        q_2.h(str, "buttonName");
        q_2.h(modifier, "modifier");
        q_2.h(onClick, "onClick");
        k_2 scopedComposer = composer.h(-373916812);
        // Mark each parameter as changed or unchanged since the last composition
        if ((i & 0xe) == 0) {
            // Each parameter owns a three-bit group: str uses 0xe with 4 or 2, modifier 0x70 with
            // 32 or 16, and onClick 0x380 with 256 or 128. A group already set in i is kept as
            // given.
            changedFlags = (scopedComposer.Q(str) ? 4 : 2) | i;
        }
        if ((i & 0x70) == 0) {
            changedFlags |= scopedComposer.Q(modifier) ? 32 : 16;
        }
        final int dirty = (i & 0x380) == 0 ? changedFlags | (scopedComposer.C(onClick) ? 256 : 128) : changedFlags;
        // 0x2db keeps bit 0 and the outer bits of each group, so only 2 | 16 | 128 = 146 passes.
        // With i = 0 and every answer the low value, dirty is 146; if str gives 4, dirty is 148,
        // masks to 144, and the body runs.
        if ((dirty & 0x2db) == 146 && scopedComposer.i()) {
            scopedComposer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-373916812, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.button.CancelButton (CancelButton.kt:18)");
            }
            h_2 border = i_2.a(g_2.g(1), Palette.getPalette21());
            f_2 shape = q0.g_2.c(g_2.g(22));
            j_2 defaults = j_2.a;
            u0.i_2 colors = defaults.a(n1_2.b.h(), 0L, Palette.getPalette21(), Palette.getPalette11(), scopedComposer, 3462 | (j_2.l << 12), 2);
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.i(modifier, g_2.g(44));
            // A new OnClickLambda is built and passed to s() only when changed is true or A()
            // returned k_2.a.a(); otherwise the earlier object is reused.
            scopedComposer.z(1157296644);
            boolean changed = scopedComposer.Q(onClick);
            Object remembered = scopedComposer.A();
            if (changed || remembered == k_2.a.a()) {
                final class OnClickLambda extends r_2 implements a_2 {
                    public OnClickLambda() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeOnClick();
                        return v_2.a;
                    }

                    public final void invokeOnClick() {
                        onClick.invoke();
                    }
                }
                remembered = new OnClickLambda();
                scopedComposer.s(remembered);
            }
            scopedComposer.P();
            final class ContentLambda extends r_2 implements bb0.q_2 {
                public ContentLambda() {
                    super(3);
                }

                @Override
                public Object x0(Object o, Object o1, Object o2) {
                    invoke((v0_2) o, (k_2) o1, ((Number) o2).intValue());
                    return v_2.a;
                }

                public final void invoke(v0_2 $this$Button, k_2 composer2, int i3) {
                    q_2.h($this$Button, "$this$Button");
                    // 81 covers bits 0, 4 and 6; only when these read exactly 16 and composer2.i()
                    // is true does J() replace the label drawing.
                    if ((i3 & 81) != 16 || !composer2.i()) {
                        if (m_2.K()) {
                            m_2.V(1075753348, i3, -1, "com.dorviria.mobile.shoppingv2.android.compose.button.CancelButton.<anonymous> (CancelButton.kt:35)");
                        }
                        // The (dirty & 14) term passes str's change bits on, since str is the
                        // first argument here as well.
                        e2_2.b(str, null, Palette.getPalette11(), s_2.f(17), null, d0_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, (dirty & 14) | 0x30d80, 0, 131026);
                        if (m_2.K()) {
                            m_2.U();
                            return;
                        }
                        return;
                    }
                    composer2.J();
                }
            }
            l_2.a((a_2) remembered, sizedModifier, false, null, null, shape, border, colors, null, c_2.b(scopedComposer, 1075753348, true, new ContentLambda()), scopedComposer, 806903808, 268);
            if (m_2.K()) {
                m_2.U();
            }
        }
        // RestartLambda reruns cancelButton with the captured arguments and sets bit 0 of i before
        // w1_2.a; if that bit reaches dirty, the masked value cannot be 146.
        d2_2 scope = scopedComposer.k();
        if (scope != null) {
            final class RestartLambda extends r_2 implements p_2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((k_2) o, ((Number) o1).intValue());
                    return v_2.a;
                }

                public final void invoke(k_2 composer2, int i3) {
                    CancelButton.cancelButton(str, modifier, onClick, composer2, w1_2.a(i | 1));
                }
            }
            scope.a(new RestartLambda());
        }
    }
}
