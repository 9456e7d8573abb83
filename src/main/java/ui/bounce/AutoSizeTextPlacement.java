/*
 * Placement step for AutoSizeText's layout: it keeps the measured Placeable and, when invoked,
 * places it at offset 0, 0 with no layering argument.
 */
package ui.bounce;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

public final class AutoSizeTextPlacement extends Lambda implements Function1 {
    public final Placeable $placeable;

    public AutoSizeTextPlacement(Placeable placeable) {
        super(1);
        this.$placeable = placeable;
    }

    public final void placeText(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        // Both offsets are 0, so the content's top-left corner sits at the layout's origin.
        Placeable.PlacementScope.n($this$layout, this.$placeable, 0, 0, 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object p1) {
        placeText((Placeable.PlacementScope) p1);
        return Unit.INSTANCE;
    }
}
