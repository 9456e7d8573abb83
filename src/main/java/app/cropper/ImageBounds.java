/*
 * Holds the image's bounds and converts boxes between pixel and normalized form by scaling with
 * the bounds' width and height, without adding the bounds' left or top offset.
 */
package app.cropper;

import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ImageBounds {

    public final Rect bounds;

    public ImageBounds(Rect imageRect) {
        Intrinsics.checkNotNullParameter(imageRect, "imageRect");
        this.bounds = new Rect(imageRect);
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    /**
     * Example: bounds (0,0,1000,500), radius 20 and rawBox left 0.98, right 0.99 give left 980 and
     * right 990. The width of 10 is under 40, so right becomes 1020. That exceeds 1000, so the box
     * shifts left by 20 to span 960-1000. Only right and bottom overflows are shifted.
     */
    public final Rect toImageRect(int handleRadius, RectF rawBox) {
        Intrinsics.checkNotNullParameter(rawBox, "rawBox");
        Rect rect = new Rect(MathKt.roundToInt(rawBox.left * this.bounds.width()), MathKt.roundToInt(rawBox.top * this.bounds.height()), MathKt.roundToInt(rawBox.right * this.bounds.width()), MathKt.roundToInt(rawBox.bottom * this.bounds.height()));
        if (rect.width() < handleRadius * 2) {
            rect.right = rect.left + (handleRadius * 2);
        }
        if (rect.height() < handleRadius * 2) {
            rect.bottom = rect.top + (handleRadius * 2);
        }
        if (rect.right > this.bounds.right) {
            rect.offset(this.bounds.right - rect.right, 0);
        }
        if (rect.bottom > this.bounds.bottom) {
            rect.offset(0, this.bounds.bottom - rect.bottom);
        }
        return rect;
    }

    public final RectF toNormalized(Rect box) {
        Intrinsics.checkNotNullParameter(box, "box");
        // Uses float division, so with empty bounds, as the default constructor builds them, the
        // results are infinite or NaN.
        return new RectF((float) box.left / this.bounds.width(), (float) box.top / this.bounds.height(), (float) box.right / this.bounds.width(), (float) box.bottom / this.bounds.height());
    }

    public ImageBounds(Rect rect, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new Rect() : rect);
    }

    public final void copyFrom(ImageBounds another) {
        Intrinsics.checkNotNullParameter(another, "another");
        this.bounds.set(another.bounds);
    }
}
