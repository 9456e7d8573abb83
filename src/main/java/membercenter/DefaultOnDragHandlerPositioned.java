package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

/**
 * Shared no-op default for onDragHandlerPositioned; the LayoutCoordinates is only passed to Intrinsics.checkNotNullParameter.
 */
public final class DefaultOnDragHandlerPositioned extends Lambda implements Function1 {
    public static final DefaultOnDragHandlerPositioned INSTANCE = new DefaultOnDragHandlerPositioned();

    public DefaultOnDragHandlerPositioned() {
    super(1);
}

           public final void handle(LayoutCoordinates it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-LayoutCoordinates argument throws ClassCastException before handle runs.
        handle((LayoutCoordinates) obj);
        return Unit.INSTANCE;
    }
}
