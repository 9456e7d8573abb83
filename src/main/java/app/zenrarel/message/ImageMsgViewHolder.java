/*
 * Shows a single image whose address is the record's message content, loaded with Glide using one
 * default drawable both while loading and on failure; bind casts the item to RecordList and
 * delegates to bindRecord.
 */
package app.zenrarel.message;

import app.binding.ZenraRelErrorBinding;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMsgViewHolder extends BaseViewHolder {
    public final ZenraRelErrorBinding binding;

    public void bindRecord(int position, RecordList record) {
        Intrinsics.checkNotNullParameter(record, "t");
        Glide.with(this.itemView)
                .load(record.getMsgContent())
                .placeholder(R.drawable.main_page_load_default)
                .error(R.drawable.main_page_load_default)
                .into(this.binding.image);
    }

    @Override
    public void bind(int position, Object item) {
        // A non-RecordList item throws ClassCastException, and a null one fails the check in
        // bindRecord.
        this.bindRecord(position, (RecordList) item);
    }

    public ImageMsgViewHolder(ZenraRelErrorBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
