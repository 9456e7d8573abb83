/*
 * Dialog row that groups filter buttons under one title, with value equality and hashing over the
 * title, the selection flag and the list of buttons.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchDialogGroupButtonWrapper implements SearchDialogItem {
    public final String title;
    public final boolean selected;
    public final List<SearchDialogButtonWrapper> buttonList;


    /**
     * Only buttonList is null-checked, so title may be null here, unlike in the button and price
     * rows; SearchDialogItemBuilder replaces a null group title with an empty string before
     * calling this.
     */
    public SearchDialogGroupButtonWrapper(String title, boolean isSelected,
                                          List<SearchDialogButtonWrapper> buttonList) {
        Intrinsics.checkNotNullParameter(buttonList, "buttonList");
        this.title = title;
        selected = isSelected;
        this.buttonList = buttonList;
    }

    @Override
    public int getType() {
        // Fixed type Integer.MAX_VALUE - 4, computed on each call rather than stored in a field.
        return Integer.MAX_VALUE - 4;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final List<SearchDialogButtonWrapper> getButtonList() {
        return buttonList;
    }

    public String getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchDialogGroupButtonWrapper)) {
            return false;
        }

        SearchDialogGroupButtonWrapper otherWrapper = (SearchDialogGroupButtonWrapper) other;

        if (!Intrinsics.areEqual(title, otherWrapper.title)) {
            return false;
        }

        if (selected != otherWrapper.selected) {
            return false;
        }

        // The lists are compared through List.equals, so two groups match only when their buttons
        // are equal pairwise in the same order.
        return Intrinsics.areEqual(buttonList, otherWrapper.buttonList);
    }

    public int hashCode() {
        // A null title hashes as 0; buttonList needs no guard because the constructor rejects
        // null.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + buttonList.hashCode();
        return result;
    }

    public String toString() {
        return "SearchDialogGroupButtonWrapper(title=" + title + ", isSelected=" + selected + ", buttonList=" + buttonList + ")";
    }
}
