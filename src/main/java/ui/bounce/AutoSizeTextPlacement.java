package ui.bounce;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import f2.Placeable;

import oa0.Unit;

/**
 * Places the Placeable produced by the AutoSizeText measure pass at offset 0,0 of its layout.
 */
public final class AutoSizeTextPlacement extends Lambda implements Function1 {
    public final Placeable $placeable;

    public AutoSizeTextPlacement(Placeable placeable) {
        super(1);
        this.$placeable = placeable;
    }

    /**
     * The text is drawn by the Canvas draw block, so this only gives the measured child a
     * position.
     */
    public final void placeText(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        Placeable.PlacementScope.n($this$layout, this.$placeable, 0, 0, 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object p1) {
        placeText((Placeable.PlacementScope) p1);
        return Unit.INSTANCE;
    }
}
