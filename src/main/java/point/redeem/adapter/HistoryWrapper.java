/*
 * Wraps one point history entry as a list row of view type 2, together with its position, a
 * mutable last-item flag and an ActionResult. The title, amount and datetime getters turn a null
 * from the history data into an empty string, so a view can set them as text directly. Equality
 * and hash code cover all four stored values.
 */
package point.redeem.adapter;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.point.PointHistoryResult;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

public final class HistoryWrapper implements LimitProvider {

    /**
     * Position among history rows; the row holder treats 0 as the first row when picking its
     * rounded background.
     */
    public final int index;

    /**
     * Mutable through setLastItem; since equals and hashCode read it, changing it changes both
     * results for the same object.
     */
    public boolean isLastItem;

    public final PointHistoryResult.HistoryData historyData;

    public final ActionResult action;

    public final int viewType = 2;

    public HistoryWrapper(int index, boolean isLastItem, PointHistoryResult.HistoryData historyData, ActionResult actionResult) {
        this.index = index;
        this.isLastItem = isLastItem;
        this.historyData = historyData;
        this.action = actionResult;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final ActionResult getAction() {
        return this.action;
    }

    public final String getAmount() {
        String amount = this.historyData.getAmount();
        return amount == null ? "" : amount;
    }

    public final String getDatetime() {
        String datetime = this.historyData.getDatetime();
        return datetime == null ? "" : datetime;
    }

    public final PointHistoryResult.HistoryData getHistoryData() {
        return this.historyData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryWrapper)) {
            return false;
        }
        HistoryWrapper historyWrapper = (HistoryWrapper) other;
        if (this.index != historyWrapper.index) {
            return false;
        }
        if (this.isLastItem != historyWrapper.isLastItem) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyData, historyWrapper.historyData)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, historyWrapper.action);
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getTitle() {
        String title = this.historyData.getTitle();
        return title == null ? "" : title;
    }

    public final boolean isLastItem() {
        return this.isLastItem;
    }

    @Override
    public int hashCode() {
        // Folds index, the flag as 1 or 0, historyData and action in that order with a multiplier
        // of 31; index 2 with the flag set starts at 2 * 31 + 1 = 63 before historyData is folded
        // in.
        return ((Integer.hashCode(this.index) * 31 + (this.isLastItem ? 1 : 0)) * 31 + this.historyData.hashCode()) * 31 + this.action.hashCode();
    }

    public final void setLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }

    @Override
    public String toString() {
        return "HistoryWrapper(index=" + this.index + ", isLastItem=" + this.isLastItem + ", historyData=" + this.historyData + ", action=" + this.action + ")";
    }
}
