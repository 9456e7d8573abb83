/*
 * Shows a buy-discount price breakdown as three lines of text: the original price, the amount
 * taken off and the price after the discount. The item holds a CustomInfoData given through
 * setCustomInfo. When bound, the holder from createViewHolder reads the buy-discount action from
 * that data and fills its three TextViews. Any missing value falls back to a dash placeholder.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BuyDiscountItem extends GoodsDetailAdapter.GoodsDetailItem {
    /**
     * Null until setCustomInfo is called.
     */
    public CustomInfoData customInfo;

    public BuyDiscountItem() {
        // Passes the row layout that holds the three price views the holder finds by id.
        super(R.layout.buy_discount_list_item);
    }

    @Override
    public BaseViewHolder createViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BuyDiscountViewHolder(view);
    }

    public static final class BuyDiscountViewHolder extends BaseViewHolder {
        public final TextView specialPriceText;
        public final TextView buyDiscountPriceText;
        public final TextView discountLaterPriceText;

        public BuyDiscountViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            specialPriceText = view.findViewById(R.id.txtSpecialPrice);
            buyDiscountPriceText = view.findViewById(R.id.txtBuyDiscountPrice);
            discountLaterPriceText = view.findViewById(R.id.txtDiscountLaterPrice);
        }

        @Override
        public void bind(int position, Object item) {
            // The cast assumes this holder is only bound to a BuyDiscountItem; any other item
            // throws ClassCastException.
            bindItem(position, (BuyDiscountItem) item);
        }

        public void bindItem(int position, @NonNull BuyDiscountItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // While customInfo is null the method returns without touching any view, so a reused
            // view keeps the text of its previous binding.
            if (getCustomInfo(t) == null) {
                return;
            }

            // discountInfo stays null if customInfo, its buy-discount action or that action's
            // extra value is null, so each link is checked before the detail is read.
            GoodsInfoGoodsAction.DiscountDetail discountInfo = null;
            if (getCustomInfo(t) != null &&
                    getCustomInfo(t).getActionBuyDiscount() != null &&
                    getCustomInfo(t).getActionBuyDiscount().getExtraValue() != null) {

                discountInfo = getCustomInfo(t).getActionBuyDiscount().getExtraValue().getDiscountDetail();
            }

            // With no discount detail, all three lines get the dash placeholder, and the middle
            // one also gets a leading minus.
            if (discountInfo == null) {
                specialPriceText.setText("$ -- ");
                buyDiscountPriceText.setText("-$ -- ");
                discountLaterPriceText.setText("$ -- ");
            } else {
                String goodsPrevious = discountInfo.getOriginalPrice();
                String discountPrice = discountInfo.getMinusPrice(); // 折抵金額
                String goodsPrice = discountInfo.getDiscountPrice(); // 折後金額

                // Null fields become empty strings, so the length checks below treat null and
                // empty the same way.
                goodsPrevious = goodsPrevious != null ? goodsPrevious : "";
                discountPrice = discountPrice != null ? discountPrice : "";
                goodsPrice = goodsPrice != null ? goodsPrice : "";

                String specialPriceStr = "$ -- ";
                // Example: an original price of "1200" shows as "$1200", while null or "" shows as
                // "$ -- ".
                if (goodsPrevious.length() != 0) {
                    specialPriceStr = "$" + goodsPrevious;
                }
                specialPriceText.setText(specialPriceStr);

                String buyDiscountPriceStr = "-$ -- ";
                if (discountPrice.length() != 0) {
                    // The deduction is shown as a negative amount; for example, "150" becomes
                    // "-$150".
                    buyDiscountPriceStr = "-$" + discountPrice;
                }
                buyDiscountPriceText.setText(buyDiscountPriceStr);

                String discountLaterPriceStr = "$ -- ";
                if (goodsPrice.length() != 0) {
                    discountLaterPriceStr = "$" + goodsPrice;
                }
                discountLaterPriceText.setText(discountLaterPriceStr);
            }
        }
    }

    public final void setCustomInfo(@NonNull final CustomInfoData customInfoData) {
        Intrinsics.checkNotNullParameter(customInfoData, "customInfoData");

        customInfo = customInfoData;
    }

    public static final CustomInfoData getCustomInfo(BuyDiscountItem $this) {
        return $this.customInfo;
    }
}
