/*
 * Immutable dialog row for a brand-style filter: it holds a title, a selected flag, the list of
 * brand entries and a type given by the caller, and exposes type and selection through
 * SearchDialogItem.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchDialogBrandWrapper implements SearchDialogItem {
    public final List brandContentList;
    public final boolean selected;
    /**
     * Unlike the other rows, the view type is not fixed here; SearchDialogItemBuilder passes
     * Integer.MAX_VALUE - 2 for brands and Integer.MAX_VALUE - 5 for brand series, so the two rows
     * differ.
     */
    public final int type;
    public final String title;

    public SearchDialogBrandWrapper(String title, boolean isSelected, List brandContentList, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(brandContentList, "brandContentList");
        this.title = title;
        selected = isSelected;
        this.brandContentList = brandContentList;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final List getBrandContentList() {
        return brandContentList;
    }

    public String getTitle() {
        return title;
    }
}
