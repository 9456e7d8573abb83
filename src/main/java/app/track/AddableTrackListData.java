/*
 * Holds one track list's id and display name with a mutable checked flag, and gives it value
 * semantics: equals, hashCode and toString all read the id, the name and the flag, so toggling
 * checked changes both equality and hash.
 */
package app.track;

import kotlin.jvm.internal.Intrinsics;

public final class AddableTrackListData {
    public final String trackListId;
    public final String trackListName;
    /**
     * The only mutable field; changing it on an instance already held in a hash-based collection
     * leaves that instance filed under its old hash.
     */
    public boolean checked;

    public AddableTrackListData(String id, String name, boolean checked) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.trackListId = id;
        this.trackListName = name;
        this.checked = checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final String getTrackListId() {
        return this.trackListId;
    }

    public final String getTrackListName() {
        return this.trackListName;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddableTrackListData)) {
            return false;
        }
        AddableTrackListData addableTrackListData = (AddableTrackListData) obj;
        if (!Intrinsics.areEqual(this.trackListId, addableTrackListData.trackListId) || !Intrinsics.areEqual(this.trackListName, addableTrackListData.trackListName) || this.checked != addableTrackListData.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id hash 10, name hash 20 and checked true give (10*31+20)*31+1 = 10231; with
        // checked false the result is 10230.
        int hashCode = ((this.trackListId.hashCode() * 31) + this.trackListName.hashCode()) * 31;
        int checkedHash = this.checked ? 1 : 0;
        return hashCode + checkedHash;
    }

    @Override
    public String toString() {
        return "AddableTrackListData(id=" + this.trackListId + ", name=" + this.trackListName + ", checked=" + this.checked + ')';
    }
}
