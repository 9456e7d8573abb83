/*
 * Draws a row holding a RatingBar and a rating-times text, but only when ratingNumber is numeric
 * and not zero; otherwise the row is emitted empty. The changed and defaults bit fields decide
 * whether the body can be skipped, and the scope returned by k() receives a callback that
 * re-invokes the function with the same arguments.
 */
package goodslist.ui;

import a3.s_2;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import f2.c0_2;
import f2.v_2;

import app.goodscomment.RatingBar;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;

import theme.ColorPalette;

import app.sync2.e2_2;

import util.ViewUtils;

public abstract class RatingComponentKt {

    /**
     * Bits 1, 2 and 4 of defaults mark modifier, ratingTimesText and ratingNumber as omitted; only
     * an omitted modifier is replaced, by e_2.a_7.
     */
    public static final void RatingBarWithText(androidx.compose.ui.e_2 modifier, String ratingTimesText, String ratingNumber, k_2 composer, int changed, int defaults) {
        int dirty;
        q_2.h(ratingTimesText, "ratingTimesText");
        q_2.h(ratingNumber, "ratingNumber");
        k_2 restartComposer = composer.h(1150840536);
        androidx.compose.ui.e_2 modifier2 = modifier;
        if ((defaults & 1) != 0) {
            // changed packs three bits per parameter, masked by 14, 112 and 896. A zero field is
            // filled from Q: 4, 32 or 256 when it returns true, otherwise 2, 16 or 128.
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= restartComposer.Q(modifier) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(ratingTimesText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.Q(ratingNumber) ? 256 : 128;
        }
        // Mask 731 keeps the low two bits of each field plus bits 1 and 512, so the skip path
        // needs every field at 2, 16 or 128 and i() returning true.
        if ((dirty & 731) == 146 && restartComposer.i()) {
            restartComposer.J();
        } else {
            if ((defaults & 1) != 0) {
                modifier2 = androidx.compose.ui.e_2.a_7;
            }
            if (m_2.K()) {
                m_2.V(1150840536, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.searchv3.RatingBarWithText (RatingComponent.kt:24)");
            }
            n1.b_2.c_2 verticalAlignment = n1.b_2.a.i();
            k0.c_2.e_2 horizontalArrangement = k0.c_2.a.g();
            // Example: modifier bits 4 give 436, shifted to 54, and (54 & 14) | (54 & 112) is 54.
            int rowChanged = (dirty & 14) | 432;
            restartComposer.z(693286680);
            int shiftedRowChanged = rowChanged >> 3;
            c0_2 measurePolicy = u0_2.a(horizontalArrangement, verticalAlignment, restartComposer, (shiftedRowChanged & 14) | (shiftedRowChanged & 112));
            restartComposer.z(-1323940314);
            int compositeKeyHash = i_2.a(restartComposer, 0);
            u_2 localMap = restartComposer.p();
            h2.g_2.a_2 node = h2.g_2.k0;
            bb0.a_2 factory = node.a();
            bb0.q_2 materializer = v_2.b(modifier2);
            // The modifier bits shifted left by 12 land at bit 13 or above, outside mask 7168, so
            // this is always 6 and x0 receives (6 >> 3) & 112, which is 0.
            int materializerChanged = ((((rowChanged << 3) & 112) << 9) & 7168) | 6;
            if (!(restartComposer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.D(factory);
            } else {
                restartComposer.r();
            }
            k_2 updater = i3_2.a(restartComposer);
            i3_2.c(updater, measurePolicy, node.e());
            i3_2.c(updater, localMap, node.g());
            p_2 setKeyHash = node.b();
            if (updater.f() || !q_2.c(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            materializer.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, Integer.valueOf((materializerChanged >> 3) & 112));
            restartComposer.z(2058660585);
            w0_2 rowScope = w0_2.a;
            restartComposer.z(257405810);
            // Example: "4.5" draws the bar at 4.5 followed by the text; "0" or "0.0" leaves the
            // row empty.
            if (ViewUtils.isNumeric(ratingNumber) && Float.parseFloat(ratingNumber) != 0.0f) {
                RatingBar.ratingBar(null, 0, Float.parseFloat(ratingNumber), null, a3.g_2.g(15), false, restartComposer, 24576, 43);
                int textAlign = z2.i_2.b.a();
                // The caller's modifier was already applied to the row and is applied again here
                // to the text, with 5 added through k.
                androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.e_2.k(modifier2, a3.g_2.g(5), 0.0f, 2, null);
                // (dirty >> 3) & 14 moves the ratingTimesText field into the first slot, e.g. 32
                // becomes 4.
                e2_2.b(ratingTimesText, paddedModifier, ColorPalette.ratingTextColor(), s_2.f(11), null, null, null, 0L, null, z2.i_2.g(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer, ((dirty >> 3) & 14) | 3456, 0, 130544);
            }
            // These closing calls mirror the openings innermost first: P for the z calls keyed
            // 257405810 and 2058660585, t for G, then P for the z calls keyed -1323940314 and
            // 693286680.
            restartComposer.P();
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            if (m_2.K()) {
                m_2.U();
            }
        }
        d2_2 scope = restartComposer.k();
        if (scope != null) {
            final androidx.compose.ui.e_2 recomposeModifier = modifier2;
            final class RecomposeRatingBar extends r_2 implements p_2 {
                public RecomposeRatingBar() {
                    super(2);
                }

                public final void renderBar(k_2 innerComposer, int innerChanged) {
                    // Re-invokes with changed | 1 passed through w1_2.a and the original defaults,
                    // so an omitted modifier is replaced again.
                    RatingComponentKt.RatingBarWithText(recomposeModifier, ratingTimesText, ratingNumber, innerComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    renderBar((k_2) o, ((Number) o1).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RecomposeRatingBar());
        }
    }
}
