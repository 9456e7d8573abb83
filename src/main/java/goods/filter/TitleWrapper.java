package goods.filter;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData;

/**
 * Title row for one filter group; selection and count are mutable and held here, not in resp.
 */
public final class TitleWrapper {

    // Holds the filter data response.
    public final RespFilterData resp;

    // Flag indicating if the title is selected.
    public boolean bSelected;

    // Count kept alongside the title.
    public int count;

    // Constructor: Initializes the title wrapper with filter data, selection status, and count.
    public TitleWrapper(RespFilterData resp, boolean bSelected, int count) {
        Intrinsics.checkNotNullParameter(resp, "resp");
        this.resp = resp;
        this.bSelected = bSelected;
        this.count = count;
    }

    // Method: getCount
    // Returns the count value.
    public final int getCount() {
        // count is set through setCount and is independent of getTotalCount, which reads resp.
        return this.count;
    }

    // Method: getFilterType
    // Retrieves the filter type from the response, or empty string if null.
    public final String getFilterType() {
        String filterType = this.resp.getFilterType();
        return filterType == null ? "" : filterType;
    }

    // Method: getName
    // Retrieves the name of the filter from the response, or empty string if null.
    public final String getName() {
        String name = this.resp.getName();
        return name == null ? "" : name;
    }

    // Method: getTotalCount
    // Returns the total count from the filter response, or 0 if null.
    public final int getTotalCount() {
        // A null total from the response reads as 0, the same as a real zero.
        Integer totalCount = this.resp.getTotalCount();
        return totalCount != null ? totalCount : 0;
    }

    // Method: isSelected
    // Returns whether the title is selected.
    public final boolean isSelected() {
        return this.bSelected;
    }

    // Method: equals
    // Compares two TitleWrapper objects for equality based on response, selection status, and count.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleWrapper)) {
            return false;
        }
        TitleWrapper otherTitle = (TitleWrapper) other;
        // Both mutable fields take part in equality, so setSelected or setCount changes equals and
        // hashCode; avoid mutating while stored as a hash key.
        return Intrinsics.areEqual(this.resp, otherTitle.resp) && this.bSelected == otherTitle.bSelected && this.count == otherTitle.count;
    }

    // Method: setCount
    // Sets the count value for the title wrapper.
    public final void setCount(int count) {
        this.count = count;
    }

    // Method: setSelected
    // Sets the selection status for the title wrapper.
    public final void setSelected(boolean isSelected) {
        this.bSelected = isSelected;
    }

    // Method: hashCode
    // Generates a hash code for the title wrapper based on response, selection status, and count.
    public int hashCode() {
        int iHashCode = this.resp.hashCode() * 31;
        int i = this.bSelected ? 1 : 0;
        // Example: resp hash 2, selected, count 5 gives ((2*31)+1)*31+5 = 1958.
        return ((iHashCode + i) * 31) + Integer.hashCode(this.count);
    }

    // Method: toString
    // Returns a string representation of the TitleWrapper object, showing the resp, selection status, and count.
    public String toString() {
        return "BaseTitleWrapper(resp=" + this.resp + ", bSelected=" + this.bSelected + ", count=" + this.count + ")";
    }
}
