package goods.detail.items;

import adapter.GoodsDetailAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * A list item that reports whether it is near the visible window; attached is only a stored flag,
 * changed through setAttached.
 */
public final class VisibilityTrackedItem extends GoodsDetailAdapter.SimpleItem {

    // Whether the item is marked as attached.
    public boolean attached;
    // Reference to the parent adapter that manages this item.
    public final GoodsDetailAdapter adapter;
    // Number of positions before this item that still count as in range.
    public final int preloadBefore;
    // Number of positions after this item that still count as in range.
    public final int preloadAfter;
    // Callback invoked by performAction.
    public final Function0 actionListener;

    /**
     * Constructor to initialize the item with its range and an action listener.
     */
    public VisibilityTrackedItem(GoodsDetailAdapter adapter,
                                 int preloadBefore,
                                 int preloadAfter,
                                 Function0 actionListener) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.adapter = adapter;
        this.preloadBefore = preloadBefore;
        this.preloadAfter = preloadAfter;
        this.actionListener = actionListener;
    }

    public final boolean isAttached() {
        return this.attached;
    }

    /**
     * Invokes the action listener.
     */
    public final void performAction() {
        this.actionListener.invoke();
    }

    /**
     * Checks if the item is currently within a specified range based on its position.
     */
    public final boolean isInRange(int firstVisiblePosition, int lastVisiblePosition) {
        int currentPosition = this.adapter.indexOfItem(this);
        // An item no longer in the adapter is never in range.
        if (currentPosition == -1) {
            return false;
        }

        int startRange = Math.max(0, currentPosition - this.preloadBefore);
        // Range is clamped to valid positions: at position 3 with 8 before, 8 after and 20 items,
        // it covers 0 to 11.
        int endRange = Math.min(currentPosition + this.preloadAfter, this.adapter.getItemCount() - 1);
        // Inclusive overlap test: range 0 to 11 with visible 11 to 15 counts as in range, visible
        // 12 to 15 does not.
        return startRange <= lastVisiblePosition && endRange >= firstVisiblePosition;
    }

    public final void setAttached(boolean attached) {
        this.attached = attached;
    }
}
