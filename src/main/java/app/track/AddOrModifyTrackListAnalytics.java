/*
 * Holds two no-argument callback functions in final fields and gives the holder value semantics,
 * with equals, hashCode and toString each built from both fields in declaration order.
 */
package app.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrModifyTrackListAnalytics {

    public final Function0 confirmEditListName;
    public final Function0 deleteList;

    /**
     * Both callbacks are null-checked before they are assigned, so a null argument fails here and
     * the getters, equals, hashCode and toString can use the fields without their own checks.
     */
    public AddOrModifyTrackListAnalytics(Function0 confirmEditListName,
                                         Function0 deleteList) {
        Intrinsics.checkNotNullParameter(confirmEditListName,
                                         "confirmEditListName");
        Intrinsics.checkNotNullParameter(deleteList,
                                         "deleteList");
        this.confirmEditListName = confirmEditListName;
        this.deleteList = deleteList;
    }

    public final Function0 getConfirmEditListName() {
        return this.confirmEditListName;
    }

    public final Function0 getDeleteList() {
        return this.deleteList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddOrModifyTrackListAnalytics)) {
            return false;
        }
        AddOrModifyTrackListAnalytics other = (AddOrModifyTrackListAnalytics) o;
        if (!Intrinsics.areEqual(this.confirmEditListName, other.confirmEditListName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteList, other.deleteList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the two field hashes with the multiplier 31, e.g. hashes 2 and 5 give 2 * 31 + 5 =
        // 67, so swapping the two callbacks usually changes the result.
        return this.confirmEditListName.hashCode() * 31 + this.deleteList.hashCode();
    }

    @Override
    public String toString() {
        return "AddOrModifyTrackListAnalytics(confirmEditListName=" + this.confirmEditListName + ", deleteList="
                + this.deleteList + ")";
    }

}
