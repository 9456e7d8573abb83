/*
 * Built fresh for each touch down, it maps a touch point to a CombinedHandler that edits the
 * BoxManager's openBox. resolveBoxTouch checks the centers of the other boxes and returns a
 * handler that reacts only on release. resolveTouch checks the open box's corners, edges and
 * interior and returns a move-only handler. Each of the four clamps wraps an OffsetRange that
 * reads and writes one edge of openBox directly, with limits taken from the image rect and the
 * opposite edge.
 */
package app.cropper;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import movement.CompositeMover;
import movement.HorizontalClamp;
import movement.OffsetRange;
import movement.RectBoundsMover;
import movement.VerticalClamp;

import touch.RadiusTouchHandler;

public final class TouchResolver {

    public final int handleSize;

    public final Rect imageRect;

    public final BoxManager boxManager;

    public final EdgeHitTester openBoxTester;

    public final HorizontalClamp leftEdge;

    public final VerticalClamp topEdge;

    public final HorizontalClamp rightEdge;

    public final VerticalClamp bottomEdge;

    public TouchResolver(int handleSize, Rect imageRect, BoxManager boxManager) {
        Intrinsics.checkNotNullParameter(imageRect, "imageRect");
        Intrinsics.checkNotNullParameter(boxManager, "boxManager");
        this.handleSize = handleSize;
        this.imageRect = imageRect;
        this.boxManager = boxManager;
        this.openBoxTester = new EdgeHitTester(handleSize, getOpenBox());
        this.leftEdge = new HorizontalClamp(new OffsetRange() {
            // Captures the openBox instance once; the BoxManager keeps that same object for its
            // whole life, so writes here edit the live box.
            public final Rect box = TouchResolver.this.getOpenBox();

            @Override
            public int getMax() {
                // Read on every call, so the limit follows the right edge as it moves. The left
                // edge ranges from the image's left to 2·handleSize short of the right edge; right
                // 300 and handleSize 20 give a maximum of 260.
                return TouchResolver.this.getOpenBox().right - (TouchResolver.this.handleSize * 2);
            }

            @Override
            public int getMin() {
                return TouchResolver.this.imageRect.left;
            }

            @Override
            public int getPosition() {
                return this.box.left;
            }

            @Override
            public void setPosition(int i) {
                this.box.left = i;
            }
        });
        this.topEdge = new VerticalClamp(new OffsetRange() {
            public final Rect box = TouchResolver.this.getOpenBox();

            @Override
            public int getMax() {
                // Same rule vertically: the top ranges from the image's top to 2·handleSize above
                // the bottom edge.
                return TouchResolver.this.getOpenBox().bottom - (TouchResolver.this.handleSize * 2);
            }

            @Override
            public int getMin() {
                return TouchResolver.this.imageRect.top;
            }

            @Override
            public int getPosition() {
                return this.box.top;
            }

            @Override
            public void setPosition(int i) {
                this.box.top = i;
            }
        });
        this.rightEdge = new HorizontalClamp(new OffsetRange() {
            public final Rect box = TouchResolver.this.getOpenBox();

            @Override
            public int getMax() {
                return TouchResolver.this.imageRect.right;
            }

            @Override
            public int getMin() {
                // Mirror of the left edge: the right edge ranges from 2·handleSize past the left
                // edge to the image's right.
                return TouchResolver.this.getOpenBox().left + (TouchResolver.this.handleSize * 2);
            }

            @Override
            public int getPosition() {
                return this.box.right;
            }

            @Override
            public void setPosition(int i) {
                this.box.right = i;
            }
        });
        this.bottomEdge = new VerticalClamp(new OffsetRange() {
            public final Rect box = TouchResolver.this.getOpenBox();

            @Override
            public int getMax() {
                return TouchResolver.this.imageRect.bottom;
            }

            @Override
            public int getMin() {
                return TouchResolver.this.getOpenBox().top + (TouchResolver.this.handleSize * 2);
            }

            @Override
            public int getPosition() {
                return this.box.bottom;
            }

            @Override
            public void setPosition(int i) {
                this.box.bottom = i;
            }
        });
    }

    public final Rect getOpenBox() {
        return this.boxManager.getOpenBox();
    }

    public final CombinedHandler resolveTouch(int x, int y) {
        CombinedHandler combinedHandler;
        EdgeHitTester edgeHitTester = this.openBoxTester;
        // Tests run in a fixed order and the first match wins: corners, then edges, then the
        // interior. When a box is under 2·handleSize wide or tall, its corner squares overlap, and
        // the corner tested earlier wins.
        if (edgeHitTester.isOnTopLeftCorner(x, y)) {
            // Mask 2 puts in the no-op touch listener, so these handlers act only on moves. A
            // corner combines its two edge clamps in one CompositeMover.
            combinedHandler = new CombinedHandler(new CompositeMover(this.leftEdge, this.topEdge), null, 2, null);
        } else if (edgeHitTester.isOnTopRightCorner(x, y)) {
            combinedHandler = new CombinedHandler(new CompositeMover(this.rightEdge, this.topEdge), null, 2, null);
        } else if (edgeHitTester.isOnBottomRightCorner(x, y)) {
            combinedHandler = new CombinedHandler(new CompositeMover(this.rightEdge, this.bottomEdge), null, 2, null);
        } else if (edgeHitTester.isOnBottomLeftCorner(x, y)) {
            combinedHandler = new CombinedHandler(new CompositeMover(this.leftEdge, this.bottomEdge), null, 2, null);
        } else if (edgeHitTester.isOnLeftEdge(x, y)) {
            combinedHandler = new CombinedHandler(this.leftEdge, null, 2, null);
        } else if (edgeHitTester.isOnTopEdge(x, y)) {
            combinedHandler = new CombinedHandler(this.topEdge, null, 2, null);
        } else if (edgeHitTester.isOnRightEdge(x, y)) {
            combinedHandler = new CombinedHandler(this.rightEdge, null, 2, null);
        } else if (edgeHitTester.isOnBottomEdge(x, y)) {
            combinedHandler = new CombinedHandler(this.bottomEdge, null, 2, null);
        } else if (edgeHitTester.isInsideBox(x, y)) {
            // A touch in the interior moves the whole box, with the image rect given to
            // RectBoundsMover as its bounds.
            combinedHandler = new CombinedHandler(new RectBoundsMover(getOpenBox(), this.imageRect), null, 2, null);
        } else {
            // Outside every area there is no handler, so the gesture does nothing.
            combinedHandler = null;
        }
        return combinedHandler;
    }

    // Returns a handler when the touch hits the center of a box other than the one being edited.
    public final CombinedHandler resolveBoxTouch(int x, int y, SelectionListener delegation) {
        Intrinsics.checkNotNullParameter(delegation, "delegation");
        // Iterates the non-empty copies from getBoxes, so i counts positions in that filtered
        // list.
        List<Rect> boxes = this.boxManager.getBoxes();
        Iterator<Rect> it = boxes.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Rect next = it.next();
            if (i != this.boxManager.getEditingIndex()) {
                Point point = new Point(next.centerX(), next.centerY());
                // A square of half-side handleSize around this box's center; the first matching
                // box in list order wins.
                if (this.openBoxTester.containsSquare(x, y, point.x, point.y)) {
                    // Mask 1 puts in a no-op mover, so dragging after touching a center moves
                    // nothing. RadiusTouchHandler receives the center, this position and the
                    // listener for use on release.
                    return new CombinedHandler(null, new RadiusTouchHandler(this.handleSize, point, i, delegation), 1, null);
                }
            }
            i++;
        }
    }
}
