/*
 * Immutable pair of a track count and a brand flag. Equality and hashing use both fields, so two
 * updates with the same count and flag are equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public final class BrandTrackUpdate {

    public final int trackCount;

    public final boolean isBrand;

    public BrandTrackUpdate(int trackCount, boolean isBrand) {
        this.trackCount = trackCount;
        this.isBrand = isBrand;
    }


    public final int getTrackCount() {
        return this.trackCount;
    }


    public final boolean isBrand() {
        return this.isBrand;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandTrackUpdate)) {
            return false;
        }
        BrandTrackUpdate that = (BrandTrackUpdate) other;
        if (this.trackCount != that.trackCount) {
            return false;
        }

        return this.isBrand == that.isBrand;
    }

    @Override
    public int hashCode() {
        // Combines the fields as trackCount times 31, plus 1 or 0 for the flag. A count of 3 with
        // isBrand true hashes to 94; with false it hashes to 93.
        int result = Integer.hashCode(this.trackCount) * 31;
        int brandHash = this.isBrand ? 1 : 0;

        return result + brandHash;
    }

    @Override
    public String toString() {
        return "BrandTrackUpdate(trackCount=" + this.trackCount + ", isBrand=" + this.isBrand + ')';
    }
}
