/*
 * Shows a product's coupon details: the base price, a block of notices joined into one text, and a
 * nested list with one row per coupon form showing its discount and the price after it. The item
 * holds a CustomInfoData from setCustomInfo, and on bind the holder pulls the coupon data from it.
 * When a form list exists, the holder gives the nested RecyclerView a fresh layout manager and a
 * CouponListAdapter over that list. CouponListAdapter inflates one row per form and binds its two
 * strings.
 */
package app.evledor.cardlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponInfoItem extends GoodsDetailAdapter.GoodsDetailItem {
    /**
     * Null until setCustomInfo is called, and binding treats it the same as absent coupon data.
     */
    public CustomInfoData customInfo;

    public CouponInfoItem() {
        super(R.layout.coupon_info_list_item);
    }

    @Override
    public BaseViewHolder createViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CouponInfoViewHolder(view);
    }

    public static final class CouponInfoViewHolder extends BaseViewHolder {
        public final TextView goodsPriceText;
        public final TextView couponInfoText;
        public final RecyclerView couponList;

        public CouponInfoViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            goodsPriceText = view.findViewById(R.id.txtGoodsPrice);
            couponInfoText = view.findViewById(R.id.txtCouponInfo);
            couponList = (RecyclerView) view.findViewById(R.id.recyclerCouponList);
        }

        @Override
        public void bind(int position, Object item) {
            // The cast assumes the adapter pairs this holder only with a CouponInfoItem.
            bindItem(position, (CouponInfoItem)item);
        }

        public void bindItem(int position, @NonNull CouponInfoItem t) {
            Intrinsics.checkNotNullParameter(t, "t");

            // If customInfo or its coupon data is missing, the notice is hidden, the price shows "
            // -- " and the nested list is cleared.
            GoodsInfoRtnData couponData = null;
            if (getCustomInfo(t) != null) {
                couponData = getCustomInfo(t).getCouponInfoData();
            }

            if (couponData == null) {
                couponInfoText.setVisibility(View.GONE);
                goodsPriceText.setText(" -- ");
                couponList.setAdapter(null);
                return;
            }

            // A null or empty price shows " -- ". Otherwise the value is shown as is, so "990"
            // appears as "990" with no currency sign added.
            goodsPriceText.setText(couponData.getGoodsPrice() == null || couponData.getGoodsPrice().length() == 0
                ? " -- " : couponData.getGoodsPrice());

            // A null or empty notice list only hides the text view and leaves its old text in
            // place.
            if (couponData.getNotice() == null || couponData.getNotice().isEmpty()) {
                couponInfoText.setVisibility(View.GONE);
            } else {
                String couponNoticeString = "";
                List notices = couponData.getNotice();
                if (notices != null) {
                    // Example: notices ["A", "B"] build "A\nB", and a single notice gets no
                    // newline.
                    int size = notices.size();
                    String separator = "\n";
                    for (int i = 0; i < size; i++) {
                        // No separator after the last notice
                        if (i == size - 1) {
                            separator = "";
                        }

                        couponNoticeString += notices.get(i) + separator;
                    }
                }

                // The joined text can still be empty, for example when the list holds one empty
                // string, and then the view is hidden.
                if (couponNoticeString.length() == 0) {
                    couponInfoText.setVisibility(View.GONE);
                } else {
                    couponInfoText.setText(couponNoticeString);
                    couponInfoText.setVisibility(View.VISIBLE);
                }
            }

            // Without a coupon form list, the nested list is cleared.
            List couponForm = couponData.getCouponForm();
            if (couponForm == null) {
                couponList.setAdapter(null);
                return;
            }

            // A new layout manager and adapter are set on every bind, so the rows always come from
            // this item's own list.
            couponList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            RecyclerView.Adapter adapter = new CouponListAdapter(couponForm);
            couponList.setAdapter(adapter);
        }
    }

    public static final class CouponListAdapter extends RecyclerView.Adapter {
        /**
         * The caller's list is kept as given, not copied, so getItemCount follows later changes to
         * it. Its elements must be GoodsInfoCouponForm or binding throws ClassCastException.
         */
        public final List couponForms;

        public CouponListAdapter(@NonNull List couponForms) {
            super();
            Intrinsics.checkNotNullParameter(couponForms, "couponForms");
            this.couponForms = couponForms;
        }

        public static final class CouponItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView discountText;
            public final TextView priceWithCouponText;

            public CouponItemViewHolder(@NonNull View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                // Each findViewById result is checked for null, so a layout missing either id
                // fails when the holder is created rather than at bind.
                View view = itemView.findViewById(R.id.txtCouponDiscount);
                Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txtCouponDiscount)");
                discountText = (TextView)view;
                view = itemView.findViewById(R.id.txtGoodsPriceWithCoupon);
                Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.….txtGoodsPriceWithCoupon)");
                priceWithCouponText = (TextView)view;
            }

            public final void bind(GoodsInfoRtnData.GoodsInfoCouponForm couponForm) {
                Intrinsics.checkNotNullParameter(couponForm, "couponForm");
                // Both strings are shown exactly as given; a null value leaves the TextView empty.
                discountText.setText(couponForm.getCouponDiscount());
                priceWithCouponText.setText(couponForm.getGoodsPriceWithCoupon());
            }
        }

        @Override
        public int getItemCount() {
            return couponForms.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((CouponItemViewHolder)holder).bind((GoodsInfoRtnData.GoodsInfoCouponForm)couponForms.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The row is inflated with attachToRoot set to false because RecyclerView attaches it
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_coupon_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "v");
            return new CouponItemViewHolder(v);
        }
    }

    public final void setCustomInfo(CustomInfoData customInfoData) {
        // The check throws on null, so customInfo can only be replaced with another object, never
        // cleared through this method.
        Intrinsics.checkNotNullParameter(customInfoData, "customInfoData");
        customInfo = customInfoData;
    }

    public static final CustomInfoData getCustomInfo(CouponInfoItem $this) {
        return $this.customInfo;
    }
}
