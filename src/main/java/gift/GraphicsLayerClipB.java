/*
 * Function1 with the same body as GraphicsLayerClipA, passing q0.g_2.c(a3.g_2.g(8)) to the scope's
 * Y0. GiftDetailLambda2 applies it to its last block, whose size comes from l_2.c.
 */
package gift;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

public final class GraphicsLayerClipB extends Lambda implements Function1 {

    public static final GraphicsLayerClipB INSTANCE = new GraphicsLayerClipB();

    public GraphicsLayerClipB() {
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
