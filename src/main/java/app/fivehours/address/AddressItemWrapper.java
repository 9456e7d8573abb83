/*
 * Immutable value that pairs one address row's data with whether that row shows a bottom divider.
 * AddressListAdapter creates these and AddressViewHolder reads them. Both fields count toward
 * equality, so two wrappers with equal data are still unequal when only the divider flag differs.
 */
package app.fivehours.address;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;

public final class AddressItemWrapper {
   public final AddressListResult.Data data;
    public final boolean showBottomDivider;

    public AddressItemWrapper(AddressListResult.Data data, boolean showBottomDivider) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.showBottomDivider = showBottomDivider;
    }

    public final AddressListResult.Data getData() {
        return this.data;
    }

    public final boolean getShowBottomDivider() {
        return this.showBottomDivider;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddressItemWrapper)) return false;

        AddressItemWrapper that = (AddressItemWrapper) other;
        return Intrinsics.areEqual(this.data, that.data) && this.showBottomDivider == that.showBottomDivider;
    }

    @Override
    public int hashCode() {
        // The hash is data's hash times 31, plus 1 when the divider shows and 0 when it does not,
        // built from the same two fields that equals compares.
        int result = this.data.hashCode();
        result = result * 31 + (this.showBottomDivider ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommonAddressHolderWrapper(data=" + this.data + ", isShowBottomDivider=" + this.showBottomDivider + ")";
    }
}
