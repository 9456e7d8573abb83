package adapter;

import app.binding.ParkingRecordTitleBinding;

import app.quatanex.ParkingFeeFooterItem;

import app.search.text.BaseViewHolder;

/**
 * Static footer row. bindItem sets nothing, so it shows the inflated ParkingRecordTitleBinding
 * layout unchanged.
 */
public final class ParkingFeeFooterViewHolder extends BaseViewHolder<ParkingFeeFooterItem> {
    public final ParkingRecordTitleBinding binding;

    @Override
    public void bind(int i, ParkingFeeFooterItem item) {
        bindItem(i, (ParkingFeeFooterItem) item);
    }

    public ParkingFeeFooterViewHolder(ParkingRecordTitleBinding parkingRecordTitleBinding) {
        super(parkingRecordTitleBinding.getRoot());
        this.binding = parkingRecordTitleBinding;
    }

    public void bindItem(int i, ParkingFeeFooterItem parkingFeeFooterItem) {
    }
}
