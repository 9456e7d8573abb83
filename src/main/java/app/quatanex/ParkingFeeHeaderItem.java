package app.quatanex;

import app.parking.feelist.ParkingListItem;

public final class ParkingFeeHeaderItem implements ParkingListItem {

    public final int viewType;

    /**
     * Fixed view type for the header row; must stay distinct from the auto-payment and footer
     * values.
     */
    public ParkingFeeHeaderItem() {
        this.viewType = 2147483642;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
