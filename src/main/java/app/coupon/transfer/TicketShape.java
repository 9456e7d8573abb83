/*
 * Defines a closed outline with four rounded corners and a half-circle notch cut inward at
 * mid-height of the left and right edges, returned as a y3_2.a_2 around one path.
 */
package app.coupon.transfer;

import a3.q_2;

import s1.c4_2;
import s1.o4_2;
import s1.s0_2;
import s1.y3_2;

public final class TicketShape implements o4_2 {

    public final float cornerRadius;

    public final float notchRadius;

    public TicketShape(float cornerRadius, float notchRadius, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Delegates to the two-argument constructor, and the marker is not used.
        this(cornerRadius, notchRadius);
    }

    public TicketShape(float cornerRadius, float notchRadius) {
        this.cornerRadius = cornerRadius;
        this.notchRadius = notchRadius;
    }

    // Rounded rectangle with a half-circle notch cut into the middle of each side.
    @Override
    public y3_2 a(long size, q_2 layoutDirection, a3.d_2 density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        // Both radii are converted against size and density. corner serves all four corners and
        // notch both side cuts.
        float corner = q0.c_2.b(this.cornerRadius).a(size, density);
        float notch = q0.c_2.b(this.notchRadius).a(size, density);
        // The path runs clockwise from the top-left corner. Each notch arc is centred on its edge
        // at height / 2 and swept -180 degrees, so it curves into the shape. Example: size 200 by
        // 100 with notch 10. The right edge runs down to y 40, the arc reaches x 190 at y 50 and
        // returns to the edge at y 60.
        c4_2 path = s0_2.a();
        path.g(new r1.h_2(0.0f, 0.0f, corner * 2, corner * 2), 180.0f, 90.0f, false);
        path.t(r1.l_2.k(size) - corner, 0.0f);
        path.g(new r1.h_2(r1.l_2.k(size) - (corner * 2), 0.0f, r1.l_2.k(size), corner * 2), 270.0f, 90.0f, false);
        path.t(r1.l_2.k(size), (r1.l_2.i(size) / 2) - notch);
        path.g(new r1.h_2(r1.l_2.k(size) - notch, (r1.l_2.i(size) / 2) - notch, r1.l_2.k(size) + notch, (r1.l_2.i(size) / 2) + notch), 270.0f, -180.0f, false);
        path.t(r1.l_2.k(size), r1.l_2.i(size) - corner);
        path.g(new r1.h_2(r1.l_2.k(size) - (2 * corner), r1.l_2.i(size) - (corner * 2), r1.l_2.k(size), r1.l_2.i(size)), 0.0f, 90.0f, false);
        path.t(corner, r1.l_2.i(size));
        path.g(new r1.h_2(0.0f, r1.l_2.i(size) - (corner * 2), corner * 2, r1.l_2.i(size)), 90.0f, 90.0f, false);
        path.t(0.0f, (r1.l_2.i(size) / 2) + notch);
        path.g(new r1.h_2(0 - notch, (r1.l_2.i(size) / 2) - notch, 0 + notch, (r1.l_2.i(size) / 2) + notch), 90.0f, -180.0f, false);
        path.t(0.0f, corner);
        path.close();
        return new y3_2.a_2(path);
    }
}
