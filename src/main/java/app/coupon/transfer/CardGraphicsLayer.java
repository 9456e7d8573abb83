/*
 * Holds the graphics-layer block that CouponCard applies to its outer modifier, as one shared
 * stateless instance. It turns clipping on, installs a TicketShape made from 8 and 12, then hands
 * s0 a value that U0 derives from 3.
 */
package app.coupon.transfer;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardGraphicsLayer extends Lambda implements Function1 {
    public static final CardGraphicsLayer INSTANCE = new CardGraphicsLayer();

    public CardGraphicsLayer() {
        super(1);
    }

    public final void apply(GraphicsLayerScope $this$graphicsLayer) {
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.setClip(true);
        $this$graphicsLayer.setShape(new TicketShape(Dp.g(8), Dp.g(12), null));
        $this$graphicsLayer.s0($this$graphicsLayer.U0(Dp.g(3)));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The cast fails on anything but a GraphicsLayerScope.
        apply((GraphicsLayerScope) o);
        return Unit.INSTANCE;
    }
}
