/*
 * Shows the message for a brand item that is not for sale. When the item's message is blank, it
 * falls back to a fixed string resource.
 */
package app.track3;

import android.view.View;
import android.widget.TextView;

import app.binding.EmptyBrandGoodsBinding;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;
import track.brand.TrackBrandGoodsState;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.text.StringsKt;

public final class NoSaleItemViewHolder extends BaseViewHolder {
    public final EmptyBrandGoodsBinding binding;

    public NoSaleItemViewHolder(EmptyBrandGoodsBinding emptyBrandGoodsBinding) {
        super(emptyBrandGoodsBinding.getRoot());
        Intrinsics.checkNotNullParameter(emptyBrandGoodsBinding, "binding");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        this.binding = emptyBrandGoodsBinding;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int i, Object obj) {
        bindData(i, (TrackBrandGoodsState.NotForSale) obj);
    }

    public void bindData(int i, TrackBrandGoodsState.NotForSale noSaleItemVo) {
        Intrinsics.checkNotNullParameter(noSaleItemVo, "t");
        TextView textView = this.binding.emptyText;
        // isBlank treats empty and whitespace-only messages alike, so a message of only spaces
        // also gets the fallback string.
        textView.setText(!StringsKt.isBlank(noSaleItemVo.getMessage()) ? noSaleItemVo.getMessage() : FragmentResourceUtils.getString(textView, R.string.track_brand_no_item_for_sale));
    }
}
