/*
 * Wraps a BrandTrackFlagships record for display and replaces a missing brand code, icon or name
 * with an empty value. The brand code is resolved once, at construction. The icon, the name and
 * the tracked flag are read from the wrapped record on every call. Equality and the hash code
 * depend only on the wrapped record.
 */
package app.view;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.search.BrandTrackFlagships;

import kotlin.jvm.internal.Intrinsics;

public final class TrackedBrandFlagship {
    public final BrandTrackFlagships flagship;
    public final String brandCode;

    public TrackedBrandFlagship(BrandTrackFlagships flagship) {
        this.flagship = flagship;
        // A null flagship throws NullPointerException here, so every instance holds a non-null
        // record.
        String code = flagship.getBrandCode();
        // The code is cached at construction, so later changes to the record's code do not show
        // through getBrandCode.
        this.brandCode = code != null ? code : "";
    }

    public final String getBrandCode() {
        return this.brandCode;
    }

    public final String getBrandIcon() {
        String icon = this.flagship.getBrandIcon();
        return icon != null ? icon : "";
    }

    public final MoString getBrandName() {
        MoString name = this.flagship.getBrandName();
        return name != null ? name : new MoString();
    }

    public final BrandTrackFlagships getFlagship() {
        return this.flagship;
    }

    public final boolean isTracked() {
        return this.flagship.isTracked();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackedBrandFlagship)) return false;

        TrackedBrandFlagship otherFlagship = (TrackedBrandFlagship) other;
        // brandCode is not compared because it comes from the same flagship record.
        return Intrinsics.areEqual(this.flagship, otherFlagship.flagship);
    }

    @Override
    public int hashCode() {
        return this.flagship.hashCode();
    }

    @Override
    public String toString() {
        return "TrackBrandFlagship(flagship=" + this.flagship + ")";
    }
}
