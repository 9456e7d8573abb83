/*
 * Shows one line of text as a row of the goods detail list: the item keeps the string, and its
 * holder writes it into the tvDividendList text view on each bind. InstallmentItem builds it from
 * a form's joined bank names and inserts or removes it next to itself when toggled.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DividendTextItem extends GoodsDetailAdapter.LayoutItem {

    /**
     * Fixed at construction; a null argument makes the constructor throw through the null check.
     */
    public final String content;

    public DividendTextItem(String content) {
        super(R.layout.goods_detail_pay_way_dividend_item);
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new DividendViewHolder(view);
    }

    public static final class DividendViewHolder extends BaseViewHolder {

        public final TextView titleView;

        public DividendViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvDividendList);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (DividendTextItem) obj);
        }

        public void bindItem(int i, DividendTextItem dividendTextItem) {
            Intrinsics.checkNotNullParameter(dividendTextItem, "t");
            this.titleView.setText(dividendTextItem.content);
        }
    }
}
