/*
 * Binds the goods info row of a limited buy item: subtitle, goods name with tags, goods code,
 * discount label, original price and sale price. Each text is formatted from a string resource
 * with the item's value. The name is styled through SearchTextStyler's helper with a
 * NameClickAction, which passes the item's filter goods name action to the DaldeRexView listener
 * when the name is tapped.
 */
package app.limitbuy.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LimitBuyGoodsInfoBinding;
import app.limitbuy2.GoodsDetailItem;
import util.ViewUtils;
import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;
import resources.FragmentResourceUtils;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;

import dalderex.DaldeRexView;

import kotlin.Unit;

import ui.common.ShoppingUiUtilsKt;

public final class GoodsNameHolder extends BaseViewHolder {

    public final LimitBuyGoodsInfoBinding binding;
    public final DaldeRexView listener;

    public GoodsNameHolder(final LimitBuyGoodsInfoBinding binding, final DaldeRexView listener) {
        super(binding.getRoot());
        // A null binding or listener fails here at construction rather than later during a bind.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(final int position, final Object t) {
        // Any object other than a GoodsDetailItem fails this cast with ClassCastException.
        bindGoods(position, (GoodsDetailItem) t);
    }

    public void bindGoods(final int position, final GoodsDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        binding.goodsSubTitle.setText(item.getSubTitle());
        final SearchTextStyler.Helper helper = SearchTextStyler.helper;
        final TextView goodsName = binding.goodsName;
        Intrinsics.checkNotNullExpressionValue(goodsName, "binding.goodsName");
        // A new click action is built on each bind and captures this item, so a recycled holder
        // reports the item it shows now.
        helper.bindFilterGoodsName(goodsName, item.getName(), item.getGoodsTags(), item.getFilterGoodsName(), new NameClickAction(item));
        binding.goodsCode.setText(FragmentResourceUtils.getFormattedString(itemView, R.string.limit_buy_goodsCode, item.getCode()));
        binding.discountLabel.setText(FragmentResourceUtils.getFormattedString(itemView, R.string.limit_buy_discount, item.getFsDiscountText()));
        final TextView originalPrice = binding.originalPrice;
        final StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        final String string = ViewUtils.getString(originalPrice.getContext(), R.string.limit_buy_detail_price);
        // Formats the resource pattern with the original price text as its only argument.
        final String format = String.format(string, Arrays.copyOf(new Object[] { item.getOriginalPriceText() }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        originalPrice.setText(format);
        // Strike-through with anti-aliasing for the original price.
        originalPrice.getPaint().setFlags(17);
        // The sale price uses the same price resource as the original price and is then passed
        // through buildPriceSpan.
        binding.salePrice.setText(ShoppingUiUtilsKt.buildPriceSpan(FragmentResourceUtils.getFormattedString(itemView, R.string.limit_buy_detail_price, item.getPromoPriceText()), 18, 31));
    }

    public final DaldeRexView getListener() {
        return this.listener;
    }

    /**
     * Click action passed to bindGoodsName; invoke runs onClick and returns Unit.INSTANCE as its result.
     */
    private final class NameClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
        final GoodsDetailItem item;

        NameClickAction(GoodsDetailItem item) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.item = item;
        }

        public final void onClick() {
            DaldeRexView listener = GoodsNameHolder.this.getListener();
            GoodsInfoRtnGoodsData.FilterGoodsName name = item.getFilterGoodsName();
            // The listener receives null when the item has no filter goods name.
            listener.onActionFinished(name != null ? name.getAction() : null);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }
}
