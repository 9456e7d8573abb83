/*
 * Smooth scroller for RecyclerView scrolling: it brings a target item in vertically with the
 * item's top lined up to the list's top, whichever way the list scrolls.
 */
package caltavia;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class NoScrollLayoutManager extends LinearSmoothScroller {
    public NoScrollLayoutManager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * getVerticalSnapPreference() always returns -1 (SNAP_TO_START) here, whatever the superclass would compute.
     */
    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }
}
