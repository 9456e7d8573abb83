package movement;

import kotlin.jvm.functions.Function0;

/**
 * Moves something by a drag step (dx, dy, in pixels since the previous event) and then calls onMoved.
 */
public interface Mover {
    void move(int dx, int dy, Function0 onMoved);

    /** Moves nothing and reports nothing. */
    final class NoOp implements Mover {
        @Override
        public void move(int dx, int dy, Function0 onMoved) {
        }
    }
}
