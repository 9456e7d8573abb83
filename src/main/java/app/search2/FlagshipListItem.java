/*
 * Groups a list of brand-track flagships into one search entry shown with the brand-track list
 * layout. The layout id is read once, at construction.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FlagshipListItem implements SearchItem {

    /**
     * Required non-null, held as the list passed in and returned as-is by getFlagships.
     */
    public final List flagships;

    public final int layoutId;

    public FlagshipListItem(List flagships) {
        Intrinsics.checkNotNullParameter(flagships, "flagships");
        this.flagships = flagships;
        this.layoutId = SearchItem.layouts.getBrandTrackListLayout();
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    public final List getFlagships() {
        return this.flagships;
    }
}
