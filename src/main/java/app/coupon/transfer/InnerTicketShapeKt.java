/*
 * Returns the modifier with a draw-behind step. That step fills the whole area with one color
 * under a clip made from a column of small arcs on the right edge.
 */
package app.coupon.transfer;

import cb0.q_2;
import cb0.r_2;

import oa0.v_2;

import s1.c4_2;
import s1.m1_2;
import s1.s0_2;

public abstract class InnerTicketShapeKt {
    public static final androidx.compose.ui.e_2 innerTicketShape(androidx.compose.ui.e_2 modifier, final long color) {
        q_2.h(modifier, "$this$innerTicketShape");
        final class DrawTicket extends r_2 implements bb0.l_2 {
            public DrawTicket() {
                super(1);
            }

            public final void draw(u1.e_2 drawScope) {
                q_2.h(drawScope, "$this$drawBehind");
                c4_2 path = s0_2.a();
                // The path starts at the top-right corner. Each arc has radius 3, is centred on
                // the right edge and runs from 90 degrees through a sweep of 180. Example: height
                // 20 gives centres at 20, 12 and 4; y 0 itself is excluded by y > 0.
                path.p(r1.l_2.k(drawScope.b()), 0.0f);
                // Half circles every 8px up along the right edge, clipped out of the fill.
                for (float y = r1.l_2.i(drawScope.b()); y > 0.0f; y -= 8.0f) {
                    path.g(r1.i_2.b(r1.g_2.a(r1.l_2.k(drawScope.b()), y), 3.0f), 90.0f, 180.0f, true);
                }
                int clipOp = m1_2.a.a();
                long fillColor = color;
                u1.d_2 drawContext = drawScope.W0();
                // The canvas is saved before the clip and restored after the fill, and the saved
                // size is put back, so the clip does not carry into later drawing.
                long previousSize = drawContext.b();
                drawContext.c().s();
                drawContext.a().d(path, clipOp);
                u1.e_2.f0(drawScope, fillColor, 0L, 0L, 0.0f, null, null, 0, 126, null);
                drawContext.c().l();
                drawContext.d(previousSize);
            }

            @Override
            public Object invoke(Object drawScope) {
                draw((u1.e_2) drawScope);
                return v_2.a;
            }
        }
        return androidx.compose.ui.draw.a_2.b(modifier, new DrawTicket());
    }
}
