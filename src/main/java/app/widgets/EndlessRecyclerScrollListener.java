/*
 * Turns a RecyclerView's scroll events into three callbacks. onLoadComplete fires when the user
 * drags back to the top after the item count has grown. onNearEnd or onAwayFromEnd fires, each
 * posted 400 ms later, depending on whether the last items are showing. onScrollStateChanged keeps
 * userDragging in step with touch drags, and onScrolled reads it along with the layout manager's
 * counts. loading and previousTotalItemCount work as a latch: growth in the item count clears
 * loading, and the top-of-list trigger sets it again.
 */
package app.widgets;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public int firstVisibleItem, visibleItemCount, totalItemCount, previousTotalItemCount = 0;
    public LinearLayoutManager layoutManager;
    public Boolean userDragging = false;
    public Boolean loading = true; // False is caught new loading possibility.

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                userDragging = true;
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                userDragging = false;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                userDragging = false;
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        totalItemCount = this.layoutManager.getItemCount();
        visibleItemCount = recyclerView.getChildCount();

        // loading starts true, so the first scroll with any items (count above 0) clears it and
        // records that count.
        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();  // get first visible item

        // Setting loading back to true makes this fire once per growth. For example, with 20 items
        // recorded it fires once at the top, and fires again only after the count exceeds 20.
        if (!loading && firstVisibleItem == 0 && userDragging) {
            onLoadComplete();
            loading = true;
        }

        // For example, 50 items with 10 attached children and the first visible at 40 gives 40 <=
        // 40, which is near the end. A runnable is posted on every scroll event.
        if (totalItemCount - visibleItemCount <= (firstVisibleItem)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onNearEnd();
                }
            }, 400);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onAwayFromEnd();
                }
            }, 400);
        }
    }

    public abstract void onNearEnd();

    public abstract void onLoadComplete();

    public abstract void onAwayFromEnd();
}
