package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row that shows one line of subtitle text in the purchase list.
 */
public final class SubtitleItem extends GoodsDetailAdapter.LayoutItem {
    public String subtitleText;

    public SubtitleItem(String subtitleText) {
        super(R.layout.goods_purchase_message);
        this.subtitleText = subtitleText;
    }

    public final String getSubtitleText() {
        return this.subtitleText;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SubtitleViewHolder(view);
    }

    public static final class SubtitleViewHolder extends BaseViewHolder<SubtitleItem> {
        public final TextView subtitleView;

        public SubtitleViewHolder(View view) {
            super(view);
            this.subtitleView = view.findViewById(R.id.tvMessage);
        }

        @Override
        public void bind(int position, SubtitleItem item) {
            this.subtitleView.setText(item.subtitleText);
        }
    }
}
