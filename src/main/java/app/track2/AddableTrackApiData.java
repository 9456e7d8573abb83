/*
 * Pair of final fields, a count and a list; equals, hashCode and toString all use both.
 */
package app.track2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddableTrackApiData {
    public final int count;
    public final List checkedList;

    public AddableTrackApiData(int count, List checkedList) {
        // A null list is rejected here, so hashCode can call checkedList.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(checkedList, "checkedList");
        this.count = count;
        this.checkedList = checkedList;
    }

    public final List getCheckedList() {
        return this.checkedList;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddableTrackApiData)) {
            return false;
        } else {
            AddableTrackApiData data = (AddableTrackApiData)other;
            if (this.count != data.count) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedList, data.checkedList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: a count of 2 and a list whose hashCode is 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.count) * 31 + this.checkedList.hashCode();
    }

    @Override
    public String toString() {
        return "AddableTrackApiData(count=" + this.count + ", checkedList=" + this.checkedList + ")";
    }
}
