package movement;

import kotlin.jvm.functions.Function0;

/** Moves a coordinate by the step's dy, kept within its range. */
public final class VerticalClamp implements Mover {
    public final OffsetRange range;

    public VerticalClamp(OffsetRange range) {
        this.range = range;
    }

    @Override
    public void move(int dx, int dy, Function0 onMoved) {
        range.setPosition(Clamps.clamp(range.getPosition() + dy, range.getMin(), range.getMax()));
        onMoved.invoke();
    }
}
