package app.quatanex;

import app.parking.feelist.ParkingListItem;

public final class ParkingFeeFooterItem implements ParkingListItem {

    public final int viewType;

    public ParkingFeeFooterItem() {
        // Follows the auto-payment row's value; keep the header, auto-payment and footer values
        // unique.
        this.viewType = 2147483644;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
