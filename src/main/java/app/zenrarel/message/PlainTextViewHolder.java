/*
 * Shows the record's message content as the text of the binding's dateText view, with bind casting
 * the item to RecordList and delegating to bindRecord.
 */
package app.zenrarel.message;

import app.binding.ZenraRelDateBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.internal.Intrinsics;

public final class PlainTextViewHolder extends BaseViewHolder {
    public final ZenraRelDateBinding binding;

    public void bindRecord(int position, RecordList record) {
        Intrinsics.checkNotNullParameter(record, "t");
        this.binding.dateText.setText(record.getMsgContent());
    }

    @Override
    public void bind(int position, Object item) {
        // A non-RecordList item throws ClassCastException; a null one fails the check in
        // bindRecord.
        this.bindRecord(position, (RecordList) item);
    }

    public PlainTextViewHolder(ZenraRelDateBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
