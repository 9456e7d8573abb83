package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

/**
 * Shared no-op default for onZallaNorPositioned; the LayoutCoordinates is only passed to Intrinsics.checkNotNullParameter.
 */
public final class DefaultOnZallaNorPositioned extends Lambda implements Function1 {
    public static final DefaultOnZallaNorPositioned INSTANCE = new DefaultOnZallaNorPositioned();

    public DefaultOnZallaNorPositioned() {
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
