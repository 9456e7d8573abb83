/*
 * Holds the binding of an empty-state row in the record list; binding an item changes nothing, so
 * the row always shows its layout as inflated.
 */
package adapter;

import app.binding.ItemParkingRecordEmptyBinding;

import app.quatanex.RecordItemEmptyWrapper;

import app.search.text.BaseViewHolder;

public final class RecordItemEmptyViewHolder extends BaseViewHolder<RecordItemEmptyWrapper> {
    public final ItemParkingRecordEmptyBinding binding;

    @Override
    public void bind(int i, RecordItemEmptyWrapper item) {
        bindItem(i, (RecordItemEmptyWrapper) item);
    }

    public RecordItemEmptyViewHolder(ItemParkingRecordEmptyBinding itemParkingRecordEmptyBinding) {
        super(itemParkingRecordEmptyBinding.getRoot());
        this.binding = itemParkingRecordEmptyBinding;
    }

    public void bindItem(int i, RecordItemEmptyWrapper parkingFeeHeaderItem) {
    }
}
