/*
 * Tests a touch point against hit areas around the corners, edges and interior of one box,
 * extending handleRadius on each side. Each test overwrites the single scratch rect hitArea before
 * checking it. Each test also reads the box's coordinates at call time, so it follows edits to
 * that box.
 */
package app.cropper;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeHitTester {

    public final Rect hitArea;
    public final int handleRadius;

    /**
     * Held by reference; TouchResolver passes the BoxManager's openBox here.
     */
    public final Rect openBox;

    public EdgeHitTester(int i, Rect openBox) {
        Intrinsics.checkNotNullParameter(openBox, "openBox");
        this.handleRadius = i;
        this.openBox = openBox;
        this.hitArea = new Rect();
    }

    /**
     * Square with side 2·handleRadius centered on (cx, cy). Rect.contains includes left and top
     * but excludes right and bottom: with radius 20 and center (100,100) the square is
     * (80,80)-(120,120), so x=80 hits and x=120 misses.
     */
    public final boolean containsSquare(int x, int y, int cx, int cy) {
        this.hitArea.set(cx - this.handleRadius, cy - this.handleRadius, cx + this.handleRadius, cy + this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isInsideBox(int x, int y) {
        Rect rect = this.hitArea;
        Rect rect2 = this.openBox;
        // The box shrunk by handleRadius on each side; box (100,100,300,200) with radius 20 gives
        // (120,120,280,180). A box narrower or shorter than 2·handleRadius yields an empty rect
        // that contains nothing.
        rect.set(rect2.left + this.handleRadius, rect2.top + this.handleRadius, rect2.right - this.handleRadius, rect2.bottom - this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isOnBottomEdge(int x, int y) {
        Rect rect = this.hitArea;
        Rect rect2 = this.openBox;
        rect.set(rect2.left + this.handleRadius, rect2.bottom - this.handleRadius, rect2.right - this.handleRadius, rect2.bottom + this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isOnBottomLeftCorner(int x, int y) {
        Rect rect = this.openBox;
        return containsSquare(x, y, rect.left, rect.bottom);
    }

    public final boolean isOnBottomRightCorner(int x, int y) {
        Rect rect = this.openBox;
        return containsSquare(x, y, rect.right, rect.bottom);
    }

    public final boolean isOnLeftEdge(int x, int y) {
        Rect rect = this.hitArea;
        Rect rect2 = this.openBox;
        rect.set(rect2.left - this.handleRadius, rect2.top + this.handleRadius, rect2.left + this.handleRadius, rect2.bottom - this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isOnRightEdge(int x, int y) {
        Rect rect = this.hitArea;
        Rect rect2 = this.openBox;
        rect.set(rect2.right - this.handleRadius, rect2.top + this.handleRadius, rect2.right + this.handleRadius, rect2.bottom - this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isOnTopEdge(int x, int y) {
        Rect rect = this.hitArea;
        Rect rect2 = this.openBox;
        // The band runs from left+r to right-r, so it starts where the top-left square ends: for
        // the box above, x=120 lies in the band, not in the corner.
        rect.set(rect2.left + this.handleRadius, rect2.top - this.handleRadius, rect2.right - this.handleRadius, rect2.top + this.handleRadius);
        return this.hitArea.contains(x, y);
    }

    public final boolean isOnTopLeftCorner(int x, int y) {
        Rect rect = this.openBox;
        return containsSquare(x, y, rect.left, rect.top);
    }

    public final boolean isOnTopRightCorner(int x, int y) {
        Rect rect = this.openBox;
        return containsSquare(x, y, rect.right, rect.top);
    }
}
