package message;

import app.binding.ZenraRelErrorBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

/**
 * The ask chat's row for a message whose msgType no row knows: its layout shows the error picture
 * alone, so there is nothing of the message to bind.
 */
public final class ErrorViewHolder extends BaseViewHolder<RecordList> {

    public final ZenraRelErrorBinding binding;

    public ErrorViewHolder(ZenraRelErrorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position, RecordList recordList) {
    }
}
