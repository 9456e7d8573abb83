/*
 * A value object for a row of brand flagship entries with the fixed view type 1010. Its equality,
 * hash and string form all come from the wrapped list.
 */
package app.home.model;

import java.util.List;

import app.list.LimitProvider;
import kotlin.jvm.internal.Intrinsics;

public final class TrackBrandFlagshipWrapper implements LimitProvider {
    public final List brandTrackFlagships;

    public TrackBrandFlagshipWrapper(List brandTrackFlagships) {
        Intrinsics.checkNotNullParameter(brandTrackFlagships, "brandTrackFlagships");
        this.brandTrackFlagships = brandTrackFlagships;
    }

    @Override
    public int getViewType() {
        return 1010;
    }

    /**
     * Builds a new wrapper around the given list; the current list plays no part.
     */
    public final TrackBrandFlagshipWrapper copy(List brandTrackFlagships) {
        Intrinsics.checkNotNullParameter(brandTrackFlagships, "brandTrackFlagships");
        return new TrackBrandFlagshipWrapper(brandTrackFlagships);
    }

    public final List getBrandTrackFlagships() {
        return this.brandTrackFlagships;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackBrandFlagshipWrapper)) return false;

        TrackBrandFlagshipWrapper that = (TrackBrandFlagshipWrapper) other;
        // Two wrappers are equal when their lists are equal, which for standard lists means the
        // same elements in the same order.
        return Intrinsics.areEqual(this.brandTrackFlagships, that.brandTrackFlagships);
    }

    @Override
    public int hashCode() {
        // Taken from the list, so equal wrappers hash alike.
        return this.brandTrackFlagships.hashCode();
    }

    @Override
    public String toString() {
        return "TrackBrandFlagshipWrapper(brandTrackFlagships=" + this.brandTrackFlagships + ")";
    }
}
