/*
 * Hit-tests each touch against a square reaching radius from center on every side and, on a hit,
 * forwards code to the delegate SelectionListener.
 */
package touch;

import android.graphics.Point;
import android.graphics.Rect;

import app.cropper.SelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RadiusTouchHandler implements TouchListener, SelectionListener {

    public final int radius;
    public final Point center;
    public final int code;
    public final SelectionListener delegate;
    public final Rect hitRect;

    public RadiusTouchHandler(int radius, Point point, int code, SelectionListener delegation) {
        Intrinsics.checkNotNullParameter(point, "point");
        Intrinsics.checkNotNullParameter(delegation, "delegation");
        this.radius = radius;
        this.center = point;
        this.code = code;
        this.delegate = delegation;
        this.hitRect = new Rect();
    }

    @Override
    public void onTouch(int touchX, int touchY) {
        // The rect is rebuilt on every touch from the shared Point, so later changes to its x and
        // y are picked up without allocating. Rect.contains includes left and top but excludes
        // right and bottom. With center (100, 100) and radius 20, (80, 80) hits and (120, 100)
        // misses, while (119, 119) hits although it lies farther than 20 from center.
        hitRect.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        if (hitRect.contains(touchX, touchY)) {
            onBoxSelected(code);
        }
    }

    @Override
    public void onBoxSelected(int index) {
        delegate.onBoxSelected(index);
    }
}
