/*
 * Three-argument content that receives a Boolean and draws a u1_2 surface sized from a3.g_2.g(44)
 * with the border from i_2.a. Its content is an IndicatorButtonContent built from that Boolean,
 * the callback, index and total; ListItemCountIndicator hands this class to p_2.b.
 */
package compose.list;

import app.ui.theme2.Palette;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function0;
import bb0.q_2;

import cb0.Lambda;

import g0.h_2;
import g0.i_2;

import oa0.Unit;

import s1.n1_2;

import app.sync2.u1_2;

public final class IndicatorSurfaceContent extends Lambda implements q_2 {

    public final Function0<Unit> onClick;

    public final int flags;

    public final int index;

    public final int total;

    public IndicatorSurfaceContent(Function0<Unit> onClick, int flags, int index, int total) {
        super(3);
        this.onClick = onClick;
        this.flags = flags;
        this.index = index;
        this.total = total;
    }

    @Override
    public Object x0(Object state, Object composer, Object changed) {
        content((Boolean) state, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void content(boolean visible, Composer composer, int changed) {
        // When the caller leaves bits 1 to 3 (mask 14) empty, they are filled with 4 if
        // composer.a(visible) returns true, else 2.
        if ((changed & 14) == 0) {
            changed |= composer.a(visible) ? 4 : 2;
        }
        // Mask 91 checks bit 0 and two three-bit groups; only a result of 18 with composer.i()
        // true skips to composer.J().
        if ((changed & 91) != 18 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1184900468, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListItemCountIndicator.<anonymous>.<anonymous> (ListItemCountIndicator.kt:142)");
            }
            androidx.compose.ui.e_2 sizeModifier = androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_7, a3.g_2.g(44));
            q0.f_2 shape = q0.g_2.f();
            h_2 border = i_2.a(a3.g_2.g(1), Palette.getPalette24());
            // The key 1708700336 matches the one IndicatorButtonContent passes to ComposerKt.V.
            u1_2.a(sizeModifier, shape, n1_2.q(n1_2.b.h(), 0.53f, 0.0f, 0.0f, 0.0f, 14, null), 0L, border, 0.0f, i1.c_2.b(composer, 1708700336, true, new IndicatorButtonContent(visible, this.onClick, changed, this.flags, this.index, this.total)), composer, 1597830, 40);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
