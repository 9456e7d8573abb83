/*
 * Adapter row showing one title and value pair from the pay_it_content_item layout. setData stores
 * both strings, and bind writes them into the two text views.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

public final class PayItContentItem extends GoodsDetailAdapter.BaseAdapterItem {
    public String title;
    public String value;

    public PayItContentItem() {
        super(R.layout.pay_it_content_item);
        this.title = "";
        this.value = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new PayItContentHolder(view);
    }

    public final void setData(String contentTitle, String contentValue) {
        this.title = contentTitle;
        this.value = contentValue;
    }

    public static final class PayItContentHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView valueView;

        public PayItContentHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txtPayItContentTitle);
            this.valueView = (TextView) view.findViewById(R.id.txtPayItContentValue);
        }

        @Override
        public void bind(int i, Object item) {
            PayItContentHolder payHolder = this;
            // The item is cast without a check, so this holder must only be bound to
            // PayItContentItem rows. Each field that ViewUtils.hasText rejects is shown as empty
            // text, which also clears text a recycled view showed before.
            PayItContentItem content = (PayItContentItem) item;
            payHolder.titleView.setText(util.ViewUtils.hasText(content.title) ? content.title : "");
            payHolder.valueView.setText(util.ViewUtils.hasText(content.value) ? content.value : "");
        }
    }
}
