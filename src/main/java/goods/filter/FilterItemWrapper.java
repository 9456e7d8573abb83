/*
 * Wraps one filter property with the filter response it belongs to and a mutable selection flag,
 * and gives null-free getters that fall back to an empty string, 0 or false. Equality and hashing
 * include resp, property and bSelected, so calling setSelected changes both; a wrapper held in a
 * hash set or used as a map key will not be found again after its selection is toggled.
 */
package goods.filter;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData;
import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterProperty;

public final class FilterItemWrapper {

    // The filter data response this item belongs to.
    public final RespFilterData resp;

    // The filter property shown by this item.
    public final RespFilterProperty property;

    // Whether the filter option is selected.
    public boolean bSelected;

    // Constructor for initializing the class with the filter data, property, and selection state.
    public FilterItemWrapper(RespFilterData respFilterData, RespFilterProperty respFilterProperty, boolean bSelected) {
        Intrinsics.checkNotNullParameter(respFilterData, "resp");
        Intrinsics.checkNotNullParameter(respFilterProperty, "property");
        this.resp = respFilterData;
        this.property = respFilterProperty;
        this.bSelected = bSelected;
    }

    public final String getPropertyName() {
        String propertyName = this.property.getPropertyName();
        return propertyName == null ? "" : propertyName;
    }

    public final int getGoodsCount() {
        Integer goodsCount = this.property.getGoodsCount();
        // A null count unboxes to 0 here rather than throwing.
        return goodsCount != null ? goodsCount : 0;
    }

    public final String getFilterType() {
        String filterType = this.resp.getFilterType();
        return filterType == null ? "" : filterType;
    }

    public final boolean isShowPropertyCount() {
        // Comparing against Boolean.TRUE treats a null flag as false and avoids unboxing a null
        // Boolean.
        return Intrinsics.areEqual(this.resp.getShowPropertyCount(), Boolean.TRUE);
    }

    public final String getPropertyCode() {
        String propertyCode = this.property.getPropertyCode();
        return propertyCode == null ? "" : propertyCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FilterItemWrapper)) {
            return false;
        }

        FilterItemWrapper wrapper = (FilterItemWrapper) other;
        if (!Intrinsics.areEqual(this.resp, wrapper.resp)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.property, wrapper.property)) {
            return false;
        }

        // Two wrappers for the same resp and property are unequal when only one of them is
        // selected.
        return this.bSelected == wrapper.bSelected;
    }

    public final boolean isSelected() {
        return this.bSelected;
    }

    public final void setSelected(boolean z) {
        this.bSelected = z;
    }

    public int hashCode() {
        // Uses the 31-multiplier combination; with resp hash 2 and property hash 5, an unselected
        // wrapper gives ((2*31)+5)*31 = 2077 and a selected one 2078.
        int iHashCode = ((this.resp.hashCode() * 31) + this.property.hashCode()) * 31;
        int i = this.bSelected ? 1 : 0;
        return iHashCode + i;
    }

    public String toString() {
        return "BaseFilterItemWrapper(resp=" + this.resp + ", property=" + this.property + ", bSelected=" + this.bSelected + ")";
    }
}
