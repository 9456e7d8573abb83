/*
 * Keeps a scrollbar thumb in step with a RecyclerView: on each scroll callback it turns the list's
 * horizontal offset into a fraction of the scrollable distance, then shifts the thumb by that
 * fraction of the free track width.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.scrollbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSyncListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final RecyclerViewScrollbar scrollbar;

    public ScrollSyncListener(@NonNull RecyclerView recyclerView, @NonNull RecyclerViewScrollbar scrollbar) {
        super();
        this.recyclerView = recyclerView;
        this.scrollbar = scrollbar;
    }

    /**
     * 同步 scrollbar 與 recyclerview 的 scroll position
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Reads from the list given at construction, not from the callback argument.
        int horizontalScrollExtent = this.recyclerView.computeHorizontalScrollExtent();
        int horizontalScrollRange = this.recyclerView.computeHorizontalScrollRange();
        int horizontalScrollOffset = this.recyclerView.computeHorizontalScrollOffset();

        // Example: range 3000, extent 1000 and offset 500 give 500 / 2000 = 0.25; when the content
        // fits (range ≤ extent) the fraction is 0, which avoids dividing by zero.
        float rvScrollOffsetPercentage = horizontalScrollRange > horizontalScrollExtent
                ? ((float) horizontalScrollOffset) / (float) (horizontalScrollRange - horizontalScrollExtent)
                : 0f;


        // Free travel of the thumb: with a 300 px track and a 60 px thumb, a fraction of 0.25
        // moves the thumb 240 × 0.25 = 60 px.
        final int maxTranslation = scrollbar.binding.viewTrack.getWidth() - scrollbar.binding.viewThumb.getWidth();
        scrollbar.binding.viewThumb.setTranslationX(maxTranslation * rvScrollOffsetPercentage);
    }
}
