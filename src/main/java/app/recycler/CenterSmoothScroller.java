package app.recycler;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Smooth scroller that ends with the target view centred in its box, and runs the block whenever a
 * fit computes to zero distance.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final Function0 onCentered;

    public CenterSmoothScroller(Context context, Function0 block) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onCentered = block;
    }

    // Aligns the centre of the view with the centre of the box and reports once it is already centred.
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Distance from the view's centre to the box's centre. Example: box 0..1080 has centre
        // 540, view 100..300 has centre 200, giving 340. Halves round down, so a 101-pixel box has
        // centre offset 50.
        int difference = (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
        if (difference == 0) {
            this.onCentered.invoke();
        }
        return difference;
    }

    // Scrolls five times slower than the default speed.
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return super.calculateSpeedPerPixel(displayMetrics) * 5;
    }
}
