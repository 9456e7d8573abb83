/*
 * Dialog row for one dynamic index group, holding its title, its selection flag and its content
 * list, with the fixed type Integer.MAX_VALUE - 3.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchDialogIndexInfoWrapper implements SearchDialogItem {
    public final int type;
    public final String title;
    public final boolean selected;
    public final List indexInfoContentList;

    /**
     * Only the content list is null-checked and title is not; SearchDialogItemBuilder creates this
     * row only when that list is non-empty.
     */
    public SearchDialogIndexInfoWrapper(String title, boolean isSelected,
                                        List indexInfoContentList) {
        Intrinsics.checkNotNullParameter(indexInfoContentList, "indexInfoContentList");
        this.title = title;
        selected = isSelected;
        this.indexInfoContentList = indexInfoContentList;
        type = Integer.MAX_VALUE - 3;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final List getIndexInfoContentList() {
        return indexInfoContentList;
    }

    public String getTitle() {
        return title;
    }
}
