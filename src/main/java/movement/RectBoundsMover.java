package movement;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

/** Moves a whole box by the step, kept inside the bounds. */
public final class RectBoundsMover implements Mover {
    public final Rect box;
    public final Rect bounds;

    public RectBoundsMover(Rect box, Rect bounds) {
        this.box = box;
        this.bounds = bounds;
    }

    @Override
    public void move(int dx, int dy, Function0 onMoved) {
        int x = Clamps.clamp(box.left + dx, bounds.left, Math.max(bounds.left, bounds.right - box.width()));
        int y = Clamps.clamp(box.top + dy, bounds.top, Math.max(bounds.top, bounds.bottom - box.height()));
        box.offsetTo(x, y);
        onMoved.invoke();
    }
}
