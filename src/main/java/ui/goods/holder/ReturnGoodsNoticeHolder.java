/*
 * View holder for the return-goods notice. Each bind renders the first notice line from a string
 * resource as HTML. It shows the extra content block only for items whose isSetType is true.
 */
package ui.goods.holder;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ReturnGoodsItemBinding;
import app.limitbuy2.StoreInfoItem;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class ReturnGoodsNoticeHolder extends BaseViewHolder {
    public final ReturnGoodsItemBinding binding;

    public ReturnGoodsNoticeHolder(ReturnGoodsItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bindNotice(int position, StoreInfoItem storeInfoItem) {
        Intrinsics.checkNotNullParameter(storeInfoItem, "t");
        TextView textView = this.binding.returnGoodsLine1Text;
        Context context = this.binding.getRoot().getContext();
        // Html.fromHtml turns the markup in the resource into styled text; this line is the same
        // for every item.
        textView.setText(Html.fromHtml(FragmentResourceUtils.getString(context, R.string.limit_buy_return_goods_line1)));
        LinearLayout linearLayout = this.binding.layoutReturnGoodsContentSet;
        // Both branches set the visibility, so the result never depends on what the layout showed
        // before.
        if (storeInfoItem.isSetType()) {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "bindView$lambda$0");
            ViewUtils.visible(linearLayout);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(linearLayout, "bindView$lambda$0");
        ViewUtils.gone(linearLayout);
    }

    @Override
    public void bind(int i, Object obj) {
        bindNotice(i, (StoreInfoItem) obj);
    }
}
