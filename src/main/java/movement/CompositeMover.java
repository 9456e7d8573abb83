package movement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands each step to every mover (a corner moves its two edges), then reports it once. */
public final class CompositeMover implements Mover {
    public final Mover[] movers;

    public CompositeMover(Mover... movers) {
        this.movers = movers;
    }

    @Override
    public void move(int dx, int dy, Function0 onMoved) {
        for (Mover mover : movers) {
            mover.move(dx, dy, () -> Unit.INSTANCE);
        }
        onMoved.invoke();
    }
}
