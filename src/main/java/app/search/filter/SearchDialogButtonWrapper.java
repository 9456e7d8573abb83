/*
 * Immutable dialog item for one selectable filter button, identified by a string key, with value
 * equality and hashing over title, selection flag and key.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogButtonWrapper implements SearchDialogItem {
    public final int type;
    public final boolean selected;
    public final String title;
    public final String key;

    public SearchDialogButtonWrapper(String title, boolean isSelected, String key) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(key, "key");
        this.title = title;
        selected = isSelected;
        this.key = key;
        // Every button gets the type Integer.MAX_VALUE, the highest of the dialog's types (group
        // rows use MAX_VALUE - 4 and the price row MAX_VALUE - 1).
        type = Integer.MAX_VALUE;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Type is left out of the comparison because it is the same constant on every instance, so two
     * buttons with equal title, flag and key are equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchDialogButtonWrapper)) {
            return false;
        }
        SearchDialogButtonWrapper otherWrapper = (SearchDialogButtonWrapper) other;
        if (!Intrinsics.areEqual(title, otherWrapper.title)) {
            return false;
        }
        if (selected != otherWrapper.selected) {
            return false;
        }
        return Intrinsics.areEqual(key, otherWrapper.key);
    }

    /**
     * Mixes the same three fields as equals with the usual multiplier 31, so equal buttons hash
     * alike; title and key cannot be null after the constructor checks.
     */
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + key.hashCode();
        return result;
    }

    public String toString() {
        return "SearchDialogButtonWrapper(title=" + title + ", isSelected=" + selected + ", key=" + key + ")";
    }
}
