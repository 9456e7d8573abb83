/*
 * Wraps a PointHistoryResult as the panel row of view type 1 and carries the redeem amount typed
 * into the panel, which starts empty. Equality, hash code and string form use resultData alone, so
 * two panels differing only in redeemInput are equal.
 */
package point.redeem.adapter;

import com.dorviria.mobile.domain.data.model.point.PointHistoryResult;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

public final class PanelWrapper implements LimitProvider {

    public final PointHistoryResult resultData;

    /**
     * Written by the input holder when redeem is tapped, and copied back into the text field on
     * the next bind if it differs.
     */
    public String redeemInput;

    public final int viewType = 1;

    public PanelWrapper(PointHistoryResult pointHistoryResult) {
        this.resultData = pointHistoryResult;
        this.redeemInput = "";
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * A null available-points value becomes an empty string for display.
     */
    public final String getPointAvailable() {
        String pointAvailable = this.resultData.getPointAvailable();
        return pointAvailable == null ? "" : pointAvailable;
    }

    public final String getRedeemInput() {
        return this.redeemInput;
    }

    public final PointHistoryResult getResultData() {
        return this.resultData;
    }

    public final void setRedeemInput(String str) {
        this.redeemInput = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanelWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.resultData, ((PanelWrapper) other).resultData);
    }

    @Override
    public int hashCode() {
        return this.resultData.hashCode();
    }

    @Override
    public String toString() {
        return "PanelWrapper(resultData=" + this.resultData + ")";
    }
}
