/*
 * Vertical linear layout for the point history list that declines every request to scroll a child
 * rectangle on screen.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class PointHistoryLayoutManager extends LinearLayoutManager {
    public PointHistoryLayoutManager(final android.content.Context context) {
        super(context);
    }

    // Keeps the list from scrolling to bring a focused child into view
    @Override
    public boolean requestChildRectangleOnScreen(final androidx.recyclerview.widget.RecyclerView recyclerView, final android.view.View view, final android.graphics.Rect rect, final boolean b, final boolean b2) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(rect, "rect");
        // Returning false reports that no scroll was done, although the checks above still throw
        // on any null argument.
        return false;
    }
}
