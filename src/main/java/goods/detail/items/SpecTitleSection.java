/*
 * Joins a list of remarks into one bulleted block of text and shows it in a single TextView.
 * setContentList rebuilds the stored text each time it is called, and the holder copies it onto
 * the view on every bind, so changes show only after the row is bound again.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import java.util.List;

/**
 * 商品規格文字顯示.
 */
public final class SpecTitleSection extends GoodsDetailAdapter.ItemSection {
    /**
     * Starts empty, so binding before setContentList shows nothing.
     */
    public String text = "";

    public SpecTitleSection() {
        super(R.layout.goods_detail_item_spec_title);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SpecTitleViewHolder(view);
    }

    /**
     * 格式化說明文備註
     *
     * @param contentList 文字內容
     */
    public final void setContentList(List<String> contentList) {
        // Every entry gets a "‣ " bullet, with a newline between entries but none at the end.
        // Example: ["A", "B"] gives "‣ A\n‣ B", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (IndexedValue indexedValue : CollectionsKt.withIndex(contentList)) {
            int index = indexedValue.getIndex();
            String str = (String) indexedValue.getValue();
            if (index == 0) {
                sb.append("‣ " + str);
            } else {
                sb.append("\n‣ " + str);
            }
        }
        String sb2 = sb.toString();
        this.text = sb2;
    }

    public static final class SpecTitleViewHolder extends BaseViewHolder {
        public final TextView titleView;

        public SpecTitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvContent);
        }

        @Override
        public void bind(int position, Object itemData) {
            bindTitle(position, (SpecTitleSection) itemData);
        }

        /**
         * Called for each bind, so a recycled holder always shows the current section's text.
         */
        public void bindTitle(int position, SpecTitleSection section) {
            titleView.setText(section.text);
        }
    }
}
