/*
 * Wraps one limited-time sale tab, exposing title and subtitle as non-null strings and deriving
 * countdown data from the first time interval. Missing start and end dates fall back to the
 * current time, and the countdown methods target the end date once the start has passed, the start
 * date otherwise.
 */
package app.limitbuy.wrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabItemResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LimitBuyTabWrapper {
    public final LimitBuyTabItemResult tabInfo;
    public final List<LimitBuyTabItemResult.Interval> intervals;

    public LimitBuyTabWrapper(LimitBuyTabItemResult tabInfo) {
        this.tabInfo = tabInfo;
        List<LimitBuyTabItemResult.Interval> intervals = tabInfo.getIntervals();
        // Cached once; getStartDate and getEndDate read the tab's interval list again instead of
        // this field.
        this.intervals = intervals == null ? CollectionsKt.emptyList() : intervals;
    }

    // Falls back to an empty tab when bit 0 of the mask is set
    public LimitBuyTabWrapper(LimitBuyTabItemResult tabInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new LimitBuyTabItemResult() : tabInfo);
    }

    public final LimitBuyTabItemResult getTabInfo() {
        return this.tabInfo;
    }

    public final String getTitle() {
        String title = this.tabInfo.getTitle();
        return title == null ? "" : title;
    }

    public final String getSubtitle() {
        String subtitle = this.tabInfo.getSubtitle();
        return subtitle == null ? "" : subtitle;
    }

    public final List<LimitBuyTabItemResult.Interval> getIntervals() {
        return this.intervals;
    }

    public final Date getStartDate() {
        Date startDate;
        LimitBuyTabItemResult.Interval interval;
        List<LimitBuyTabItemResult.Interval> intervals = this.tabInfo.getIntervals();
        // Only the first interval counts; a null or empty list, null first entry or null date
        // yields a new Date for the current moment.
        return (intervals == null || intervals.isEmpty() || (interval = intervals.get(0)) == null || (startDate = interval.getStartDate()) == null) ? new Date() : startDate;
    }

    public final Date getEndDate() {
        Date endDate;
        LimitBuyTabItemResult.Interval interval;
        List<LimitBuyTabItemResult.Interval> intervals = this.tabInfo.getIntervals();
        return (intervals == null || intervals.isEmpty() || (interval = intervals.get(0)) == null || (endDate = interval.getEndDate()) == null) ? new Date() : endDate;
    }

    public final long getCountdownMillis() {
        // Returns the target time in epoch milliseconds, not a remaining duration. Example: a
        // start already past gives the end date's time; a start still ahead gives the start date's
        // time.
        return (getStartDate().before(new Date()) ? getEndDate() : getStartDate()).getTime();
    }

    public final int getCountdownTextRes() {
        // Same test as getCountdownMillis, so the text matches the chosen target date.
        return getStartDate().before(new Date()) ? R.string.limit_buy_countdown_to_end : R.string.limit_buy_countdown_to_start;
    }

    public final boolean isOngoing() {
        // areEqual treats a null subtitle as unequal, so it returns false.
        if (!Intrinsics.areEqual(this.tabInfo.getSubtitle(), "現正搶購")) {
            return false;
        }
        List<LimitBuyTabItemResult.Interval> intervals = this.tabInfo.getIntervals();
        // Also requires exactly one interval; none or several give false.
        return intervals != null && intervals.size() == 1;
    }
}
