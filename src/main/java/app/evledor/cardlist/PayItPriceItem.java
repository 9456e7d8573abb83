/*
 * Adapter row showing a single price string, set through setPrice and written into one text view
 * when bound.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

public final class PayItPriceItem extends GoodsDetailAdapter.BaseAdapterItem {
    public String price;

    public PayItPriceItem() {
        super(R.layout.pay_it_price_item);
        this.price = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new PayItPriceHolder(view);
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public static final class PayItPriceHolder extends BaseViewHolder {
        public final TextView priceView;

        public PayItPriceHolder(View view) {
            super(view);
            this.priceView = (TextView) view.findViewById(R.id.txtPayItPrice);
        }

        public static void bindPrice(PayItPriceHolder holder, int i, PayItPriceItem item) {
            // When ViewUtils.hasText rejects the price, the placeholder "$ --" is shown, so a
            // bound row never keeps a recycled view's earlier price.
            holder.priceView.setText(util.ViewUtils.hasText(item.price) ? item.price : "$ --");
        }

        @Override
        public void bind(int i, Object item) {
            // The item is cast unchecked, so only PayItPriceItem rows may be bound here.
            bindPrice(this, i, (PayItPriceItem) item);
        }
    }
}
