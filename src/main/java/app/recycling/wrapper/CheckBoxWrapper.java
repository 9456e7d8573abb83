/*
 * Holds one checkbox row of the recycling form: a description, a terms URL that may be empty, and
 * a mutable check state. The mask constructor fills in defaults, and setChecked and isChecked
 * write and read the state. equals, hashCode and toString all cover the description, the URL and
 * the check state.
 */
package app.recycling.wrapper;

import app.recycling.CountProvider;
import app.recycling.RecyclingFormField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxWrapper implements CountProvider {
    public final String description;
    public boolean isDefaultChecked;
    public final String termUrl;

    /**
     * Bit 2 of mask replaces termUrl with "". Bit 4 sets the state to whether description equals
     * the CheckBox3 title. Example: mask 6 with that title gives termUrl "" and checked true; any
     * other description gives false.
     */
    public CheckBoxWrapper(String description, String termUrl, boolean isDefaultChecked, int mask, DefaultConstructorMarker marker) {
        this(description, (mask & 2) != 0 ? "" : termUrl, (mask & 4) != 0 ? Intrinsics.areEqual(description, RecyclingFormField.CheckBox3.getTitle()) : isDefaultChecked);
    }

    public CheckBoxWrapper(String description, String termUrl, boolean isDefaultChecked) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(termUrl, "termUrl");
        this.description = description;
        this.termUrl = termUrl;
        this.isDefaultChecked = isDefaultChecked;
    }

    @Override
    public int count() {
        // Fixed constant; each wrapper class in this package returns a different one.
        return 2147483641;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTermUrl() {
        return this.termUrl;
    }

    /**
     * The check state is part of equals and hashCode, so calling this changes both results.
     */
    public final void setChecked(boolean isDefaultChecked) {
        this.isDefaultChecked = isDefaultChecked;
    }

    public final boolean isChecked() {
        return this.isDefaultChecked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckBoxWrapper)) {
            return false;
        }
        CheckBoxWrapper checkBoxWrapper = (CheckBoxWrapper) other;
        return Intrinsics.areEqual(this.description, checkBoxWrapper.description) && Intrinsics.areEqual(this.termUrl, checkBoxWrapper.termUrl) && this.isDefaultChecked == checkBoxWrapper.isDefaultChecked;
    }

    public int hashCode() {
        // Computed as (description hash × 31 + termUrl hash) × 31, plus 1 only when checked.
        int hashCode = ((this.description.hashCode() * 31) + this.termUrl.hashCode()) * 31;
        boolean checked = this.isDefaultChecked;
        int i = checked ? 1 : 0;
        return hashCode + i;
    }

    public String toString() {
        return "CheckBoxWrapper(description=" + this.description + ", termUrl=" + this.termUrl + ", isDefaultChecked=" + this.isDefaultChecked + ")";
    }
}
