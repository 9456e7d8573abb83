/*
 * Builds a closed Path for a given size from four corner arcs joined by straight segments, with a
 * three-point detour inside the first straight segment. The corner value comes from 8 dp and the
 * detour depth from 10 dp, both resolved with density.
 */
package app.shape;

import a3.d_2;
import androidx.compose.ui.unit.Dp;
import a3.q_2;

import q0.c_2;

import r1.h_2;
import r1.l_2;

import androidx.compose.ui.graphics.Path;
import s1.o4_2;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import s1.y3_2;

import kotlin.jvm.internal.Intrinsics;

// Rounded rectangle with a small triangular notch centred on its top edge.
public final class BubbleShape implements o4_2 {
    @Override
    public y3_2 a(long size, q_2 layoutDirection, d_2 density) {
        Intrinsics.h(layoutDirection, "layoutDirection");
        Intrinsics.h(density, "density");
        float cornerRadius = c_2.b(Dp.constructor(8)).a(size, density);
        float arrowSize = density.U0(Dp.constructor(10));
        Path path = AndroidPath_androidKt.Path();
        // Each arc box is a square of side 2·cornerRadius set at one corner of the 0..l_2.k(size)
        // by 0..l_2.i(size) area. The start values 180, 270, 0 and 90 advance by 90, so the path
        // goes round in one direction.
        path.g(new h_2(0.0f, 0.0f, cornerRadius * 2, 2 * cornerRadius), 180.0f, 90.0f, false);
        // Writing k for l_2.k(size): with k 100 and arrowSize 10, the points run 45,0 then 50,−10
        // then 55,0, so the tip sits at negative y centred on k/2. The detour clears the corner
        // arcs only while k ≥ 2·cornerRadius + arrowSize.
        path.t((l_2.k(size) - arrowSize) / 2, 0.0f);
        path.t(l_2.k(size) / 2, -arrowSize);
        path.t((l_2.k(size) + arrowSize) / 2, 0.0f);
        path.t(l_2.k(size) - cornerRadius, 0.0f);
        path.g(new h_2(l_2.k(size) - (cornerRadius * 2), 0.0f, l_2.k(size), 2 * cornerRadius), 270.0f, 90.0f, false);
        path.t(l_2.k(size), l_2.i(size) - cornerRadius);
        path.g(new h_2(l_2.k(size) - (cornerRadius * 2), l_2.i(size) - (2 * cornerRadius), l_2.k(size), l_2.i(size)), 0.0f, 90.0f, false);
        path.t(cornerRadius, l_2.i(size));
        path.g(new h_2(0.0f, l_2.i(size) - (2 * cornerRadius), 2 * cornerRadius, l_2.i(size)), 90.0f, 90.0f, false);
        // Returns to where the first arc began before close, so the last edge is straight.
        path.t(0.0f, cornerRadius);
        path.close();
        return new y3_2.a_2(path);
    }
}
