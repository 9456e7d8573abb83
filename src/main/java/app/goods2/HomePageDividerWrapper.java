/*
 * Describes a spacer row between home page sections: a colour resource id, a colour string, a
 * width and a height in dp, and the view type the list uses to pick its layout. Instances are
 * immutable and compare by all five values, so two dividers with the same settings are equal and
 * hash alike.
 */
package app.goods2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageDividerWrapper implements HomePageWrapper {
    public final int bgColorResId;

    public final String bgColorString;

    public final int layoutWidthInDp;

    public final int layoutHeightInDp;

    public final int itemViewType;

    @Override
    public int getViewType() {
        return this.itemViewType;
    }

    public final int getBgColorResId() {
        return this.bgColorResId;
    }

    public final String getBgColorString() {
        return this.bgColorString;
    }

    public final int getLayoutHeightInDp() {
        return this.layoutHeightInDp;
    }

    public final int getLayoutWidthInDp() {
        return this.layoutWidthInDp;
    }

    /**
     * bgColorString must be non-null. The ints are stored with no range checks, so zero or
     * negative sizes are kept as given.
     */
    public HomePageDividerWrapper(int bgColorResId, String bgColorString, int layoutWidthInDp, int layoutHeightInDp, int itemViewType) {
        Intrinsics.checkNotNullParameter(bgColorString, "bgColorString");
        this.bgColorResId = bgColorResId;
        this.bgColorString = bgColorString;
        this.layoutWidthInDp = layoutWidthInDp;
        this.layoutHeightInDp = layoutHeightInDp;
        this.itemViewType = itemViewType;
    }

    /**
     * Bits 1, 2, 4 and 8 default bgColorResId to 0, bgColorString to "" and both sizes to 0;
     * itemViewType has no default and is always taken from the argument. For example, mask 3
     * resets the two colour values and keeps the sizes and view type.
     */
    public HomePageDividerWrapper(int bgColorResId, String bgColorString, int layoutWidthInDp, int layoutHeightInDp, int itemViewType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : bgColorResId, (mask & 2) != 0 ? "" : bgColorString, (mask & 4) != 0 ? 0 : layoutWidthInDp, (mask & 8) != 0 ? 0 : layoutHeightInDp, itemViewType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePageDividerWrapper)) {
            return false;
        }
        HomePageDividerWrapper homePageDividerWrapper = (HomePageDividerWrapper) obj;
        if (this.bgColorResId != homePageDividerWrapper.bgColorResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColorString, homePageDividerWrapper.bgColorString)) {
            return false;
        }
        if (this.layoutWidthInDp != homePageDividerWrapper.layoutWidthInDp) {
            return false;
        }
        if (this.layoutHeightInDp != homePageDividerWrapper.layoutHeightInDp) {
            return false;
        }
        return this.itemViewType == homePageDividerWrapper.itemViewType;
    }

    @Override
    public int hashCode() {
        // bgColorString.hashCode() runs without a null test; the constructor's check keeps the
        // field non-null. Integer.hashCode(n) is n itself, so (0, "", 0, 8, 5) gives 0, 0, 8, then
        // 8*31+5 = 253.
        return (((((((Integer.hashCode(this.bgColorResId) * 31) + this.bgColorString.hashCode()) * 31) + Integer.hashCode(this.layoutWidthInDp)) * 31) + Integer.hashCode(this.layoutHeightInDp)) * 31) + Integer.hashCode(this.itemViewType);
    }

    @Override
    public String toString() {
        int bgColorResId = this.bgColorResId;
        String bgColorString = this.bgColorString;
        int layoutWidthInDp = this.layoutWidthInDp;
        int layoutHeightInDp = this.layoutHeightInDp;
        int itemViewType = this.itemViewType;
        return "HomePageDividerWrapper(bgColorResId=" + bgColorResId + ", bgColorString=" + bgColorString + ", layoutWidthInDp=" + layoutWidthInDp + ", layoutHeightInDp=" + layoutHeightInDp + ", itemViewType=" + itemViewType + ")";
    }
}
