/*
 * Shows one line of text in the goods detail list, built from the price form that findCarPriceForm
 * returns for the goods info. bind looks the form up and stores its text in message.
 * PurchaseMessageViewHolder later copies message into its text view.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMessageItem extends GoodsDetailAdapter.Item {

    public String message;

    public PurchaseMessageItem() {
        super(R.layout.goods_purchase_message);

        // Starts empty, so a row shown before bind, or without a form, has no text.
        message = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "view");
        return new PurchaseMessageViewHolder(itemView);
    }

    public final void bind(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");

        GoodsInfoFormData data = GoodsInfoExtensionsKt.findCarPriceForm(purchaseData.getGoodsInfo());
        // If no form is found, message stays as it was, including any text from an earlier bind.
        if (data == null) {
            return;
        }

        // Name and content are joined with no separator; e.g. "Price: " and "100" give "Price:
        // 100".
        message = data.getFormName() + data.getFormContent();
    }

    public static final class PurchaseMessageViewHolder extends BaseViewHolder {

        public final TextView messageView;

        public PurchaseMessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "view");

            messageView = itemView.findViewById(R.id.tvMessage);
        }

        @Override
        public void bind(int i, Object obj) {
            // Casts to PurchaseMessageItem; any other item type throws ClassCastException.
            bindMessage(i, (PurchaseMessageItem) obj);
        }

        public void bindMessage(int position, PurchaseMessageItem purchaseMessageItem) {
            Intrinsics.checkNotNullParameter(purchaseMessageItem, "t");

            messageView.setText(purchaseMessageItem.message);
        }
    }
}
