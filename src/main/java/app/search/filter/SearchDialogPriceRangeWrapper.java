/*
 * Dialog row for the price range filter, carrying its title, the low and high price strings and
 * whether a full range is set, with the fixed type Integer.MAX_VALUE - 1.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogPriceRangeWrapper implements SearchDialogItem {
    public final int type;
    public final boolean selected;
    public final String title, lowPrice, highPrice;

    public SearchDialogPriceRangeWrapper(String title, boolean isSelected,
                                         String lowPrice, String highPrice) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Neither price may be null, so callers pass an empty string for an unset bound, as
        // SearchDialogItemBuilder does.
        Intrinsics.checkNotNullParameter(lowPrice, "lowPrice");
        Intrinsics.checkNotNullParameter(highPrice, "highPrice");
        this.title = title;
        selected = isSelected;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        type = Integer.MAX_VALUE - 1;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final String getHighPrice() {
        return highPrice;
    }

    public final String getLowPrice() {
        return lowPrice;
    }

    public String getTitle() {
        return title;
    }
}
