/*
 * Stateless graphics-layer block that enables clipping and sets an 8 dp rounded-corner shape. The
 * card composable applies it on API 28 and above after the colored shadow, so the layer and
 * anything drawn into it are cut to those corners.
 */
package ui.bounce;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class CardStyleBlock extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the block captures no state.
     */
    public static final CardStyleBlock instance = new CardStyleBlock();

    public CardStyleBlock() {
        super(1);
    }

    public final void applyCardStyle(GraphicsLayerScope $this$graphicsLayer) {
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.setClip(true);
        $this$graphicsLayer.setShape(RoundedCornerShapeKt.c(Dp.g(8)));
    }

    @Override
    public Object invoke(Object p1) {
        applyCardStyle((GraphicsLayerScope) p1);
        return Unit.INSTANCE;
    }
}
