/*
 * Shows one block of spec text: setContent stores either the raw string or its HTML rendering, and
 * the holder copies that stored text into a TextView on bind.
 */
package goods.detail.items;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import adapter.GoodsDetailAdapter;

public final class SpecTextSection extends GoodsDetailAdapter.ItemSection {

    /**
     * Starts empty, so a bind before setContent shows a blank row.
     */
    public CharSequence text = "";

    public SpecTextSection() {
        super(R.layout.goods_detail_item_spec_text);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SpecTextViewHolder(view);
    }

    /**
     * content must be non-null. Only the "</" substring is tested, so text such as "a<br>b" with
     * no closing tag stays plain and shows its tags as written.
     */
    public final void setContent(String content) {
        // 含 HTML 結束標籤時以 HTML 解析
        if (content.contains("</")) {
            Spanned spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            this.text = spanned;
        } else {
            this.text = content;
        }
    }

    /**
     * Only reads the section's text on each bind; position is not used.
     */
    public static final class SpecTextViewHolder extends BaseViewHolder {
        public final TextView contentView;

        public SpecTextViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.tvContent);
        }

        @Override
        public void bind(int position, Object itemData) {
            bindText(position, (SpecTextSection) itemData);
        }

        public void bindText(int position, SpecTextSection section) {
            contentView.setText(section.text);
        }
    }
}
