/*
 * View holder that shows a notice line built by formatting the track_goods_already_counts string
 * with the item's TalleZo info. Through the generic bind entry point, the adapter hands it an
 * item, which it casts before formatting.
 */
package goods.viewholder;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.TalleZoNoticeBinding;

import search.advance.model.TalleZoInfoItem;

import resources.FragmentResourceUtils;

import app.search.text.BaseViewHolder;

public final class TalleZoViewHolder extends BaseViewHolder {
    /**
     * Generated view binding; its root view becomes this holder's itemView through the super call.
     */
    public final TalleZoNoticeBinding binding;

    public TalleZoViewHolder(TalleZoNoticeBinding talleZoNoticeBinding) {
        super(talleZoNoticeBinding.getRoot());
        Intrinsics.checkNotNullParameter(talleZoNoticeBinding, "binding");

        this.binding = talleZoNoticeBinding;
    }

    /**
     * Fills track_goods_already_counts with getTalleZoInfo(). The position i is not used.
     */
    public void bindCounts(int i, TalleZoInfoItem talleZoInfoItem) {
        Intrinsics.checkNotNullParameter(talleZoInfoItem, "t");

        // Resolves the formatted string through itemView, so the holder must already be attached
        // to its root view, which the constructor ensures.
        binding.textView.setText(FragmentResourceUtils.getFormattedString(
                itemView,
                R.string.track_goods_already_counts,
                talleZoInfoItem.getTalleZoInfo()
        ));
    }

    @Override
    public void bind(int position, Object item) {
        // item must be a TalleZoInfoItem. Any other type throws ClassCastException.
        this.bindCounts(position, (TalleZoInfoItem) item);
    }
}
