/*
 * Binds a warning row by showing the record's message content as its only text, with no click
 * handling or other fields set.
 */
package app.zenrarel.message;

import app.binding.ItemZenrarelWarningBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

public final class TextOnlyViewHolder extends BaseViewHolder<RecordList> {

    public final ItemZenrarelWarningBinding binding;

    public TextOnlyViewHolder(ItemZenrarelWarningBinding itemZenrarelWarningBinding) {
        super(itemZenrarelWarningBinding.getRoot());
        this.binding = itemZenrarelWarningBinding;
    }

    @Override
    public void bind(int i, RecordList recordList) {
        // A null content value leaves the warning text empty.
        this.binding.warningText.setText(recordList.getMsgContent());
    }
}
