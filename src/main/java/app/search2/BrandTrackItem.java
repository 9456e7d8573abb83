/*
 * Wraps one BrandTrackFlagships record as a search-list entry that uses the brand-track flagship
 * layout. The wrapped record may be null. Each accessor checks for that and returns a non-null
 * fallback: an empty string, a new MoString or false. Equality and hashing depend only on the
 * wrapped record. Two items built from equal records, or both from null, therefore count as the
 * same entry.
 */
package app.search2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.search.BrandTrackFlagships;

public final class BrandTrackItem implements SearchItem {

    /**
     * Nullable. It is public and final, so callers may read it directly, but it is only set in the
     * constructor.
     */
    public final BrandTrackFlagships brandTrackFlagships;

    public BrandTrackItem(BrandTrackFlagships brandTrackFlagships) {
        this.brandTrackFlagships = brandTrackFlagships;
    }

    @Override
    public int getViewType() {
        return SearchItem.layouts.getBrandTrackFlagshipLayout();
    }

    /**
     * Builds a new item from the argument alone and leaves this one unchanged. The current record
     * is not carried over, and a null argument yields an item whose accessors all return
     * fallbacks.
     */
    public final BrandTrackItem copyWith(BrandTrackFlagships flagships) {
        return new BrandTrackItem(flagships);
    }

    public final String getBrandCode() {
        String brandCode;
        BrandTrackFlagships flagships = this.brandTrackFlagships;
        if (flagships != null) {
            brandCode = flagships.getBrandCode();
        } else {
            brandCode = null;
        }
        // Null comes from either a missing record or a missing code, and both collapse to "". For
        // example, a record whose brand code is null gives "" rather than null.
        return brandCode == null ? "" : brandCode;
    }

    public final String getBrandIcon() {
        String brandIcon;
        BrandTrackFlagships flagships = this.brandTrackFlagships;
        if (flagships != null) {
            brandIcon = flagships.getBrandIcon();
        } else {
            brandIcon = null;
        }
        return brandIcon == null ? "" : brandIcon;
    }

    public final MoString getBrandName() {
        MoString moString;
        BrandTrackFlagships flagships = this.brandTrackFlagships;
        // The assignment inside the condition only runs when the record is non-null. A null record
        // or a null name both fall through to a fresh, empty MoString.
        if (flagships == null || (moString = flagships.getBrandName()) == null) {
            moString = new MoString();
        }
        return moString;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandTrackItem)) {
            return false;
        }
        BrandTrackItem brandTrackItem = (BrandTrackItem) obj;
        // Uses a null-tolerant comparison, so two items that both wrap null are equal. This
        // matches hashCode, which returns 0 for null.
        return Intrinsics.areEqual(this.brandTrackFlagships, brandTrackItem.brandTrackFlagships);
    }

    public final BrandTrackFlagships getBrandTrackFlagships() {
        return this.brandTrackFlagships;
    }

    public final boolean isTracked() {
        BrandTrackFlagships flagships = this.brandTrackFlagships;
        // No record means not tracked.
        if (flagships != null && flagships.isTracked()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        BrandTrackFlagships flagships = this.brandTrackFlagships;
        if (flagships == null) {
            return 0;
        }
        return flagships.hashCode();
    }

    @Override
    public String toString() {
        return "SearchBrandTrackWrapper(brandTrackFlagships=" + this.brandTrackFlagships + ")";
    }
}
