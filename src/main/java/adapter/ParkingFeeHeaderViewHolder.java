package adapter;

import app.binding.ItemParkingRecordEmptyBinding;

import app.quatanex.ParkingFeeHeaderItem;

import app.search.text.BaseViewHolder;

/**
 * Static header row. bindItem sets nothing, so the row shows the inflated
 * ItemParkingRecordEmptyBinding layout unchanged.
 */
public final class ParkingFeeHeaderViewHolder extends BaseViewHolder<ParkingFeeHeaderItem> {
    public final ItemParkingRecordEmptyBinding binding;

    @Override
    public void bind(int i, ParkingFeeHeaderItem item) {
        bindItem(i, (ParkingFeeHeaderItem) item);
    }

    public ParkingFeeHeaderViewHolder(ItemParkingRecordEmptyBinding itemParkingRecordEmptyBinding) {
        super(itemParkingRecordEmptyBinding.getRoot());
        this.binding = itemParkingRecordEmptyBinding;
    }

    public void bindItem(int i, ParkingFeeHeaderItem parkingFeeHeaderItem) {
    }
}
