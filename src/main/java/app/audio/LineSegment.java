/*
 * Holds two PointF endpoints and a width; the references are final, but the PointF objects
 * themselves remain mutable.
 */
package app.audio;

import android.graphics.PointF;

public class LineSegment {
    public final PointF start, end;
    
    public final float width;
    
    public LineSegment(PointF start, PointF end, float width) {
        this.start = start;
        this.end = end;
        this.width = width;
    }
}
