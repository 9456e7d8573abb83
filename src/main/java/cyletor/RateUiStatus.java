/*
 * Value object for the rating list's loading state: two loading flags plus the footer state shown
 * at the end of the list. equals, hashCode and toString follow Kotlin data-class rules over the
 * three fields. The five-argument constructor fills omitted values from a bit mask before
 * delegating.
 */
package cyletor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import compose.list.ListFooterState;

public final class RateUiStatus {
    public final ListFooterState listEndingState;
    public final boolean isLoading;
    public final boolean isLoadmore;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateUiStatus)) {
            return false;
        }
        RateUiStatus rateUiStatus = (RateUiStatus) other;
        return this.isLoading == rateUiStatus.isLoading && this.isLoadmore == rateUiStatus.isLoadmore && Intrinsics.areEqual(this.listEndingState, rateUiStatus.listEndingState);
    }

    public final ListFooterState getListEndingState() {
        return this.listEndingState;
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1 or 0. Example: isLoading true and isLoadmore false give (1*31+0)*31 =
        // 961 plus the footer's hash. The footer is dereferenced, so it must be non-null.
        int loadingHash = this.isLoading ? 1 : 0;
        int result = loadingHash * 31;
        int loadmoreHash = this.isLoadmore ? 1 : 0;
        return ((result + loadmoreHash) * 31) + this.listEndingState.hashCode();
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isLoadmore() {
        return this.isLoadmore;
    }

    @Override
    public String toString() {
        return "RateUiStatus(isLoading=" + this.isLoading + ", isLoadmore=" + this.isLoadmore + ", listEndingState=" + this.listEndingState + ")";
    }

    public RateUiStatus(boolean isLoading, boolean isLoadmore, ListFooterState listEndingState) {
        this.isLoading = isLoading;
        this.isLoadmore = isLoadmore;
        this.listEndingState = listEndingState;
    }

    // Bits of mask select the default value for each parameter.
    public RateUiStatus(boolean isLoading, boolean isLoadmore, ListFooterState listEndingState, int mask, DefaultConstructorMarker marker) {
        // The defaults are false, false and ListFooterState.EndState. Bit 2 is tested with == 0
        // and its operands swapped, which gives the same choice as the other tests. Example: mask
        // 4 keeps both flags and sets the footer to EndState.
        this((mask & 1) != 0 ? false : isLoading, (mask & 2) == 0 ? isLoadmore : false, (mask & 4) != 0 ? ListFooterState.EndState.INSTANCE : listEndingState);
    }
}
