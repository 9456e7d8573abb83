/*
 * Function1 that casts its argument to a c_2 scope and calls Y0 with q0.g_2.c applied to
 * a3.g_2.g(8). GiftDetailLambda2 applies it to its fixed 158 block.
 */
package gift;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

public final class GraphicsLayerClipA extends Lambda implements Function1 {

    public static final GraphicsLayerClipA INSTANCE = new GraphicsLayerClipA();

    public GraphicsLayerClipA() {
        super(1);
    }

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        applyGraphicsLayer((androidx.compose.ui.graphics.c_2) obj);
        return Unit.a;
    }

    public final void applyGraphicsLayer(androidx.compose.ui.graphics.c_2 scope) {
        Intrinsics.h(scope, "$this$graphicsLayer");
        scope.Y0(q0.g_2.c(a3.g_2.g(8)));
    }
}
