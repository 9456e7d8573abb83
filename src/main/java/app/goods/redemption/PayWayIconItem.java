/*
 * Shows one payment icon loaded from a URL; PayWayIconListItem creates one of these for each URL
 * in its horizontal list.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PayWayIconItem extends GoodsDetailAdapter.LayoutItem {

    public String iconUrl;

    /**
     * A null URL makes the constructor throw through the null check.
     */
    public PayWayIconItem(String iconUrl) {
        super(R.layout.goods_pay_way_icon);
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.iconUrl = iconUrl;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new IconViewHolder(view);
    }

    public static final class IconViewHolder extends BaseViewHolder {

        public final ImageView iconView;

        public IconViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.iconView = (ImageView) view.findViewById(R.id.ivIcon);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (PayWayIconItem) obj);
        }

        public void bindItem(int i, PayWayIconItem payWayIconItem) {
            Intrinsics.checkNotNullParameter(payWayIconItem, "t");
            // Glide ties the load to the image view and replaces any earlier load into a recycled
            // view, so the icon shown matches the item bound now.
            Glide.with(this.iconView).load(payWayIconItem.iconUrl).into(this.iconView);
        }
    }
}
