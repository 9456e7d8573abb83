/*
 * Holds a section title type and an optional logistics list, with equality, copy and toString in
 * the shape of a Kotlin data class. getTitle maps two types to their titles and every other type
 * to an empty string. hasLogistics tells whether the list has entries. The list is the only
 * mutable field.
 */
package app.recycling.wrapper;

import app.recycling.RecyclingFormField;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TitleWrapper implements app.recycling.CountProvider {
    /**
     * Null is allowed here: hasLogistics reports false for it and hashCode adds zero.
     */
    public List logisticsList;
    public final RecyclingFormField type;

    /**
     * Bits in mask choose which arguments to take from the source object: bit 1 keeps its type and
     * bit 2 keeps its list. With mask 2, the copy gets the new type and the old list.
     */
    public static TitleWrapper copy$default(TitleWrapper titleWrapper, RecyclingFormField type, List list, int mask, Object marker) {
        if ((mask & 1) != 0) {
            type = titleWrapper.type;
        }
        if ((mask & 2) != 0) {
            list = titleWrapper.logisticsList;
        }
        return titleWrapper.copy(type, list);
    }

    @Override // app.recycling.CountProvider
    public int count() {
        return 2147483646;
    }

    public final TitleWrapper copy(RecyclingFormField type, List list) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new TitleWrapper(type, list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleWrapper)) {
            return false;
        }
        TitleWrapper titleWrapper = (TitleWrapper) obj;
        // Type is compared by reference, and the lists by a null-safe equals, so two null lists
        // count as equal.
        return this.type == titleWrapper.type && Intrinsics.areEqual(this.logisticsList, titleWrapper.logisticsList);
    }

    @Override
    public int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        List list = this.logisticsList;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "TitleWrapper(type=" + this.type + ", logisticsList=" + this.logisticsList + ")";
    }

    public TitleWrapper(RecyclingFormField type, List list) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.logisticsList = list;
    }

    public TitleWrapper(RecyclingFormField type, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the list argument is ignored and a new empty ArrayList is
        // used, so the wrapper starts with no logistics rather than null.
        this(type, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public final boolean hasLogistics() {
        List list = this.logisticsList;
        return list == null ? false : !list.isEmpty();
    }

    public final String getTitle() {
        RecyclingFormField type = this.type;
        String title;
        // Type cannot be null here because every constructor path checks it, so the switch never
        // meets a null value.
        switch (type) {
            case ApplicantInfo:
                title = RecyclingFormField.ApplicantInfo.getTitle();
                break;
            case ReceiverInfo:
                title = RecyclingFormField.ReceiverInfo.getTitle();
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    public final List getLogisticsList() {
        return this.logisticsList;
    }

    public final void setLogisticsList(List list) {
        this.logisticsList = list;
    }
}
