/*
 * Holds one title/content pair from a delivery option's info entry and shows it in a row of two
 * text views. bindInfo picks the receive group and the entry inside it by index from the purchase
 * data and copies their strings into the public fields. The view holder reads those fields when
 * the adapter binds it, so bindInfo has to run first or the row shows empty text.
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

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryTypeItem extends GoodsDetailAdapter.LayoutItem {

    public DeliveryTypeItem() {
        super(R.layout.goods_purchase_delivery_type_info);
    }
    /**
     * Starts empty, so the row shows blank text when bindInfo finds no matching entry.
     */
    public String title = "";
    public String content = "";

    public final void bindInfo(PurchaseData purchaseData, int receiveGroupIndex, int itemIndex) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // getOrNull gives null for an index out of range (for example group 2 in a two-group
        // list), so title and content stay unchanged and nothing is thrown.
        GoodsInfoFormData.GoodsInfoGoodsReceive receive = (GoodsInfoFormData.GoodsInfoGoodsReceive) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsReceiveList(purchaseData.getGoodsInfo()), receiveGroupIndex);
        if(receive != null) {
            List infoList = receive.getGoodsReceiveInfoList();
            if(infoList != null) {
                GoodsInfoFormData.GoodsReceiveInfo receiveInfo = (GoodsInfoFormData.GoodsReceiveInfo)CollectionsKt.getOrNull(infoList, itemIndex);
                if(receiveInfo != null) {
                        String text;
                        // A null title or content from the data is stored as "" so these fields
                        // keep holding strings.
                        title = (text = receiveInfo.getInfoTitle()) != null ? text : "";
                        content = (text = receiveInfo.getInfoContent()) != null ? text : "";
                }
            }
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new DeliveryTypeViewHolder(view);
    }

    public static final class DeliveryTypeViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView contentView;

        public DeliveryTypeViewHolder(View view) {
            super(view);
            View view1 = view.findViewById(R.id.tvTitle);
            titleView = (TextView) view1;
            View view2 = view.findViewById(R.id.tvContent);
            contentView = (TextView) view2;
        }

        public void bindItem(int position, DeliveryTypeItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            titleView.setText(t.title);
            contentView.setText(t.content);
        }

        @Override
        public void bind(int position, Object t) {
            // The cast throws ClassCastException for any other item type; createViewHolder makes
            // this holder for a DeliveryTypeItem.
            this.bindItem(position, (DeliveryTypeItem)t);
        }
    }
}
