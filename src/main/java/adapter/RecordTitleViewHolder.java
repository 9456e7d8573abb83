/*
 * Holds the binding of a title row in the record list; binding an item changes nothing, so the row
 * always shows its layout as inflated.
 */
package adapter;

import app.binding.ParkingRecordTitleBinding;

import app.quatanex.RecordTitleWrapper;

import app.search.text.BaseViewHolder;

public final class RecordTitleViewHolder extends BaseViewHolder<RecordTitleWrapper> {
    public final ParkingRecordTitleBinding binding;

    @Override
    public void bind(int i, RecordTitleWrapper item) {
        bindItem(i, (RecordTitleWrapper) item);
    }

    public RecordTitleViewHolder(ParkingRecordTitleBinding parkingRecordTitleBinding) {
        super(parkingRecordTitleBinding.getRoot());
        this.binding = parkingRecordTitleBinding;
    }

    public void bindItem(int i, RecordTitleWrapper parkingFeeFooterItem) {
    }
}
