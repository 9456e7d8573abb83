/*
 * Models a form row that opens a picker for county, area or receive time. The type chosen at
 * construction fixes the picker kind, the title and the placeholder hint that value starts with.
 * setValue stores the picked text, and isSelectable reports whether a hint is still shown. equals,
 * hashCode, copy and toString use only type and dataList, never value.
 */
package app.recycling.wrapper;

import app.recycling.CountProvider;
import app.recycling.PickupSelectionType;
import app.recycling.RecyclingFormField;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InfoArrowWrapper implements CountProvider {
    /**
     * May be null; hashCode treats null as 0.
     */
    public final List<String> dataList;
    public final RecyclingFormField type;
    /**
     * Starts as the type's hint; it is the only mutable field.
     */
    public String value;

    public InfoArrowWrapper(RecyclingFormField type, List<String> list) {
        String hint;
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.dataList = list;
        switch (type) {
            case AddressCounty:
                hint = RecyclingFormField.AddressCounty.getHint();
                break;
            case AddressArea:
                hint = RecyclingFormField.AddressArea.getHint();
                break;
            case ReceiveTime:
                hint = RecyclingFormField.ReceiveTime.getHint();
                break;
            // Types other than the three picker fields start with an empty value.
            default:
                hint = "";
                break;
        }
        this.value = hint;
    }

    /**
     * Bit 1 keeps the current type and bit 2 keeps the current list. Either way the copy starts
     * again from the hint, because value is never carried over.
     */
    public static InfoArrowWrapper copy$default(InfoArrowWrapper infoArrowWrapper, RecyclingFormField type, List list, int mask, Object marker) {
        if ((mask & 1) != 0) {
            type = infoArrowWrapper.type;
        }
        if ((mask & 2) != 0) {
            list = infoArrowWrapper.dataList;
        }
        return infoArrowWrapper.copy(type, list);
    }

    @Override
    public int count() {
        return 2147483643;
    }

    /**
     * The new wrapper's value resets to the type's hint, so a picked value is lost.
     */
    public final InfoArrowWrapper copy(RecyclingFormField type, List<String> list) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new InfoArrowWrapper(type, list);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoArrowWrapper)) {
            return false;
        }
        InfoArrowWrapper infoArrowWrapper = (InfoArrowWrapper) other;
        return this.type == infoArrowWrapper.type && Intrinsics.areEqual(this.dataList, infoArrowWrapper.dataList);
    }

    public final List<String> getDataList() {
        return this.dataList;
    }

    public final PickupSelectionType getPickerType() {
        PickupSelectionType pickupSelectionType;
        switch (this.type) {
            case AddressCounty:
                pickupSelectionType = PickupSelectionType.County;
                break;
            case AddressArea:
                pickupSelectionType = PickupSelectionType.Area;
                break;
            case ReceiveTime:
                pickupSelectionType = PickupSelectionType.ReceiveTime;
                break;
            // Any type outside the three picker fields maps to None.
            default:
                pickupSelectionType = PickupSelectionType.None;
                break;
        }
        return pickupSelectionType;
    }

    public final String getTypeName() {
        String title;
        switch (this.type) {
            case AddressCounty:
                title = RecyclingFormField.AddressCounty.getTitle();
                break;
            case AddressArea:
                title = RecyclingFormField.AddressArea.getTitle();
                break;
            case ReceiveTime:
                title = RecyclingFormField.ReceiveTime.getTitle();
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Same fields as equals, so equal wrappers hash alike even when their values differ.
        int hashCode = this.type.hashCode() * 31;
        List<String> list = this.dataList;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final boolean isAddressType() {
        // True for every type except ReceiveTime, including types outside the three picker fields.
        return this.type != RecyclingFormField.ReceiveTime;
    }

    // False while the value still shows one of the placeholder hints.
    public final boolean isSelectable() {
        String value = this.value;
        // Example: a new AddressArea wrapper still holds the AddressArea hint, so this returns
        // false; after setValue with any other text it returns true.
        return !(Intrinsics.areEqual(value, RecyclingFormField.AddressCounty.getHint()) || Intrinsics.areEqual(value, RecyclingFormField.AddressArea.getHint()) || Intrinsics.areEqual(value, RecyclingFormField.ReceiveTime.getHint()));
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public String toString() {
        return "InfoArrowWrapper(type=" + this.type + ", dataList=" + this.dataList + ")";
    }
}
