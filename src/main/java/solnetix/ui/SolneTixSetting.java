/*
 * Immutable value for one settings row, made of a UI mode type, an icon resource, a title and a
 * sort number, all four of which are compared, hashed and printed.
 */
package solnetix.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SolneTixSetting {
    /**
     * Equality of this field follows UiModeType: the singleton modes match by identity and
     * CompatUiMode matches by its handler.
     */
    public final UiModeType type;
    public final int iconRes;
    public final String title;
    /**
     * Counted in equality and hashing, though the row holder shown here displays only the title
     * and icon.
     */
    public final int sort;

    public SolneTixSetting(UiModeType type, int iconRes, String title, int sort) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.sort = sort;
    }

    public final UiModeType getType() {
        return this.type;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getSort() {
        return this.sort;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolneTixSetting)) {
            return false;
        }
        SolneTixSetting that = (SolneTixSetting) other;
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (this.iconRes != that.iconRes) {
            return false;
        }
        return Intrinsics.areEqual(this.title, that.title) && this.sort == that.sort;
    }

    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in declaration order; Integer.hashCode
        // returns an int unchanged, so for example iconRes 5 contributes 5.
        return ((( this.type . hashCode () * 31 + Integer . hashCode ( this.iconRes )) * 31 + this.title . hashCode ()) * 31 + Integer . hashCode ( this.sort ));
    }

    public String toString() {
        UiModeType uiModeType = this.type;
        int i = this.iconRes;
        String str_title = this.title;
        int i_sort = this.sort;
        return "SolneTixSetting(type=" + uiModeType + ", iconRes=" + i + ", title=" + str_title + ", sort=" + i_sort + ")";
    }
}
