package movement;

import kotlin.jvm.functions.Function0;

/** Moves a coordinate by the step's dx, kept within its range. */
public final class HorizontalClamp implements Mover {
    public final OffsetRange range;

    public HorizontalClamp(OffsetRange range) {
        this.range = range;
    }

    @Override
    public void move(int dx, int dy, Function0 onMoved) {
        range.setPosition(Clamps.clamp(range.getPosition() + dx, range.getMin(), range.getMax()));
        onMoved.invoke();
    }
}
