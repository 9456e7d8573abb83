/*
 * Binds one goods record into a chat-list row, filling in name, price, an optional sale note,
 * delivery status and image, and makes the row open that item's detail page when tapped. The price
 * text also serves as a sold-out flag. When it equals a fixed marker string, the currency sign is
 * cleared, the price turns grey and the sold-out overlay shows. A tap on such a row shows a short
 * notice instead of navigating. Each bind installs a fresh click listener with its own debounce
 * timestamp.
 */
package app.zenrarel.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.action.PageType;
import app.binding.ZenraRelProductItemBinding;
import navigation.Navigator;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GoodsViewHolder extends BaseViewHolder<RecordList> {

    public final ZenraRelProductItemBinding binding;

    public GoodsViewHolder(ZenraRelProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int i, final RecordList recordList) {
        this.binding.productTitle.setText(recordList.getGoodsName());
        this.binding.price.setText(recordList.getGoodsPrice());
        // A note that fails the emptiness check hides the message view rather than clearing it. A
        // non-empty note is wrapped in parentheses, so "10% off" becomes "(10% off)".
        if (ViewUtils.isNotEmpty(recordList.getSaleString())) {
            TextView textView = this.binding.message;
            textView.setText("(" + recordList.getSaleString() + ")");
            TextView textView2 = this.binding.message;
            ViewUtils.show(textView2);
        } else {
            TextView textView3 = this.binding.message;
            ViewUtils.hide(textView3);
        }
        // Both branches set the currency text, the price colour and the overlay visibility, so a
        // recycled row is fully reset whatever state the previous record left it in.
        if (Intrinsics.areEqual(recordList.getGoodsPrice(), "熱銷一空")) {
            this.binding.money.setText("");
            this.binding.price.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
            // Visibility 0 is View.VISIBLE.
            this.binding.saleOut.setVisibility(0);
        } else {
            this.binding.money.setText("$");
            this.binding.price.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.main_page_goods_price_color));
            RelativeLayout relativeLayout = this.binding.saleOut;
            ViewUtils.hide(relativeLayout);
        }
        this.binding.status.setText(recordList.getDeliveryStatus());
        // The same default drawable covers both the loading state and a failed load.
        Glide.with(this.itemView).load(recordList.getGoodsImg()).placeholder(R.drawable.main_page_load_default).error(R.drawable.main_page_load_default).into(this.binding.productImage);
        View view = this.binding.contentLayout;
        // The timestamp starts at 0, so the first tap after a bind always passes the 700 ms check.
        // Rebinding replaces the listener and resets this window.
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > ((long) 700)) {
                    // Sold-out goods show a notice instead of opening the goods page.
                    if (!Intrinsics.areEqual(recordList.getGoodsPrice(), "熱銷一空")) {
                        ActionResult actionResult = new ActionResult();
                        actionResult.setType(PageType.GoodsInfo.getCode());
                        // The record's goods code picks the item to open, and the ActionResult
                        // tags the navigation with the goods-info page code.
                        Navigator.GoodsNavigator.openGoodsByGoodsDetailActivity(GoodsViewHolder.this.itemView.getContext(), recordList.getGoodsCode(), null, null, actionResult, true);
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(GoodsViewHolder.this.itemView.getContext(), "很抱歉,商品入銷一空！歡迎你改選其他商品。", 0).show();
                    }
                    // The timestamp advances after either navigation or the notice, so both start
                    // a new 700 ms quiet window.
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }
}
