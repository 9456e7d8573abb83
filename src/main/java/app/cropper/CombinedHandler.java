/*
 * Pairs a mover for drag deltas with a touch listener for the end of a touch, so one object can
 * serve a whole gesture: move goes to moveHandler and onTouch goes to upHandler.
 */
package app.cropper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import movement.Mover;
import touch.TouchListener;

public final class CombinedHandler implements Mover, TouchListener {

    public final Mover moveHandler;

    public final TouchListener upHandler;

    public CombinedHandler(Mover moveHandler, TouchListener upHandler) {
        Intrinsics.checkNotNullParameter(moveHandler, "moveHandler");
        Intrinsics.checkNotNullParameter(upHandler, "upHandler");
        this.moveHandler = moveHandler;
        this.upHandler = upHandler;
    }

    // Each bit set in i replaces the matching argument with a no-op handler.
    public CombinedHandler(Mover mover, TouchListener touchListener, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new Mover.NoOp() : mover,
                (i & 2) != 0 ? new TouchListener.EmptyTouchListener() : touchListener);
    }

    @Override
    public void onTouch(int x, int y) {
        this.upHandler.onTouch(x, y);
    }

    @Override
    public void move(int x, int y, Function0 onMoved) {
        Intrinsics.checkNotNullParameter(onMoved, "onMoved");
        // Passes the delta and the onMoved callback through unchanged; whether onMoved runs
        // depends on moveHandler.
        moveHandler.move(x, y, onMoved);
    }
}
