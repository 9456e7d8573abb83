/*
 * Binds an order record to a product card: name, price, order number, delivery status and product
 * image, plus a sold-out overlay and a tap handler. bind casts the list item to RecordList and
 * delegates to bindRecord, which writes every view on each call.
 */
package app.zenrarel.message;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ZenraRelProductItemBinding;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

public final class GoodsMsgViewHolder extends BaseViewHolder {
    public final ZenraRelProductItemBinding binding;

    public void bindRecord(int position, RecordList record) {
        // A null record throws here; a null item passes the cast in bind, so this is where it
        // fails.
        Intrinsics.checkNotNullParameter(record, "t");


        this.binding.productTitle.setText(record.getGoodsName());

        // A sold-out product shows its order price together with the sold-out overlay.
        if (Intrinsics.areEqual(record.getGoodsPrice(), "熱銷一空")) {
            // For a sold-out record the order price fills the price text, because the price field
            // then holds only the marker.
            this.binding.price.setText(record.getOrderGoodsPrice());

            RelativeLayout saleOut = this.binding.saleOut;
            Intrinsics.checkNotNullExpressionValue(saleOut, "binding.saleOut");
            ViewUtils.show(saleOut);
        } else {
            this.binding.price.setText(record.getGoodsPrice());

            RelativeLayout saleOut = this.binding.saleOut;
            Intrinsics.checkNotNullExpressionValue(saleOut, "binding.saleOut");
            // Both branches set the overlay, so a later bind of this holder never keeps the
            // previous record's overlay state.
            ViewUtils.hide(saleOut);
        }

        this.binding.message.setText(record.getOrderNumber());
        this.binding.status.setText(record.getDeliveryStatus());

        Glide.with(this.itemView)
                .load(record.getGoodsImg())
                .placeholder(R.drawable.main_page_load_default)
                .error(R.drawable.main_page_load_default)
                .into(this.binding.productImage);



        View contentLayout = this.binding.contentLayout;
        // A new LongRef (starting at 0) and a new listener are made on each bind, so the debounce
        // resets whenever the holder is rebound and the first tap always passes.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        contentLayout.setOnClickListener(new GoodsClickListener(
                lastClickTime,
                700L,
                record,
                this));

    }


    @Override
    public void bind(int position, Object item) {
        // A non-RecordList item throws ClassCastException here.
        this.bindRecord(position, (RecordList) item);
    }

    public GoodsMsgViewHolder(ZenraRelProductItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
