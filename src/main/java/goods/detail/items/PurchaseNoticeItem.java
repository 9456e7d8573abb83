/*
 * Holds purchase-notice text and shows it in one TextView on bind, parsing it as HTML first when
 * it contains a closing tag.
 */
package goods.detail.items;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PurchaseNoticeItem extends GoodsDetailAdapter.Item {
    /**
     * Either the raw string or a Spanned produced by Html.fromHtml; it is the empty string until
     * setContent runs.
     */
    public CharSequence content = "";

    public PurchaseNoticeItem() {
        super(R.layout.goods_detail_item_purchase_notice_text);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PurchaseNoticeViewHolder(view);
    }

    public final void setContent(@NotNull final String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // A case-sensitive "</" marks the text as HTML. "<b>x</b>" is parsed, while "a < b" or
        // "&amp;" with no closing tag is shown as is.
        if (StringsKt.contains(content, "</", false)) {
            Spanned spanned = Html.fromHtml(content, 0);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(content, Html.FROM_HTML_MODE_LEGACY)");
            // The parsed Spanned is kept, so parsing runs once per setContent call and not on
            // every bind.
            this.content = spanned;
        } else {
            this.content = content;
        }
    }

    public static final class PurchaseNoticeViewHolder extends BaseViewHolder{

        @NotNull
        public final TextView contentView;

        public PurchaseNoticeViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            TextView textView = (TextView) view.findViewById(R.id.tvNoticeContent);
            this.contentView = textView;
        }

        @Override
        public void bind(int position, Object payload) {
            bindContent(position, (PurchaseNoticeItem) payload);
        }

        public void bindContent(int position, @NotNull final PurchaseNoticeItem t){
            Intrinsics.checkNotNullParameter(t, "t");
            // Sets the text on every bind, so a recycled view always shows this item's notice.
            contentView.setText(t.content);
        }
    }
}
