/*
 * Builds one selected extra-buy goods row for the purchase screen and renders it. bind resolves a
 * selection entry to its goods record, copies image URL, name and price into the public fields,
 * and wraps the caller's callback. ExtraBuyViewHolder later reads those fields into the row's
 * views and wires the delete icon to the wrapped callback. Until bind succeeds the holder shows
 * the empty defaults and taps reach the no-op listener.
 */
package goods.detail.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import org.jetbrains.annotations.NotNull;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExtraBuyGoodsItem2 extends GoodsDetailAdapter.ViewItem {

    public String imgUrl = "";
    public String goodsName = "";
    public String goodsType = "";
    public CharSequence goodsPrice = "";
    /**
     * Starts as the shared no-op listener, so a tap before bind does nothing.
     */
    public Function1<? super Integer, Unit> listener = ExtraBuyGoodsItem2EmptyListener.instance;
    /**
     * Index into extraBuyGoodsList, not the row's position among the extra-buy goods.
     */
    public int goodsIndex;

    public ExtraBuyGoodsItem2() {
        super(R.layout.goods_purchase_extra_buy_goods);
    }

    @NotNull
    @Override
    public BaseViewHolder createViewHolder(@NotNull View view) {
        return new ExtraBuyViewHolder(view);
    }

    public final int goodsIndex() {
        return goodsIndex;
    }

    /**
     * 依據紅新畫面資料建構 cell
     *
     * @param purchaseData purchase information
     * @param position position of item
     * @param actionListener callback function for click events from Item
     */
    public final void bind(@NotNull PurchaseData purchaseData, int position, @NotNull Function3<? super ExtraBuyGoodsItem2, ? super Integer, ? super Integer, Unit> actionListener) {

        // Lookup has two steps: position picks an entry from the selection list, and that entry's
        // goods index picks the goods record. An out-of-range index at either step returns early
        // and leaves every field as it was.
        PurchaseData.ExtraBuyGoods extraBuyGoods = (PurchaseData.ExtraBuyGoods) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsSelectionList(), position);

        if(extraBuyGoods == null) return;

        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), extraBuyGoods.getGoodsIndex());
        if(goodsInfo == null) return;

        String imgUrl = goodsInfo.getImgUrl();
        this.imgUrl = (imgUrl != null) ? imgUrl : "";
        MoString goodsName = goodsInfo.getGoodsName();
        String name;
        // A null name and a name whose toString is null both become an empty name.
        if(goodsName == null || (name = goodsName.toString()) == null) name = "";
        this.goodsName = name;
        // Type is always cleared, so the holder hides the type view on every row.
        this.goodsType = "";

        this.goodsPrice = GoodsInfoExtensionsKt.applyDollarSizeSpan(GoodsInfoExtensionsKt.formatPriceWithDollar(goodsInfo.getGoodsPrice()), 0.75f);

        // The wrapped callback receives this item, the tapped view's id and the goods index. For
        // example, a delete tap on a row whose entry has goods index 3 calls actionListener(this,
        // R.id.ivDelete, 3).
        listener = index -> {
            actionListener.invoke(ExtraBuyGoodsItem2.this, index, extraBuyGoods.getGoodsIndex());
            return Unit.INSTANCE;
        };
        goodsIndex = extraBuyGoods.getGoodsIndex();
    }

    public static final class ExtraBuyViewHolder extends BaseViewHolder {

        public final ImageView imageView;
        public final TextView nameView;
        public final TextView typeView;
        public final TextView priceView;
        public final ImageView deleteView;

        public ExtraBuyViewHolder(@NotNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivImage);
            nameView = (TextView) view.findViewById(R.id.tvName);
            typeView = (TextView) view.findViewById(R.id.tvType);
            priceView = (TextView) view.findViewById(R.id.tvPrice);
            deleteView = (ImageView) view.findViewById(R.id.ivDelete);
        }

        @Override
        public void bind(int position, Object item) {
            // The adapter passes items untyped, so anything other than an ExtraBuyGoodsItem2
            // throws ClassCastException here.
            bindItem(position, (ExtraBuyGoodsItem2) item);
        }

        public void bindItem(int position, @NotNull ExtraBuyGoodsItem2 goodsItem2) {
            Context context = imageView.getContext();
            // A 4 dp corner radius is converted to pixels with DimenUtils.dpToPxByXdpi before
            // Glide applies the rounded-corner transform.
            Glide.with(imageView)
                    .load(goodsItem2.imgUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(context, 4))))
                    .into(imageView);
            nameView.setText(goodsItem2.goodsName);
            typeView.setText(goodsItem2.goodsType);
            typeView.setVisibility(goodsItem2.goodsType.length() == 0 ? View.GONE : View.VISIBLE);
            priceView.setText(goodsItem2.goodsPrice);

            // The listener is set again on every bind, so a recycled holder forwards taps to the
            // item it was last bound to.
            deleteView.setOnClickListener((v) -> {
                goodsItem2.listener.invoke(v.getId());
            });
        }
    }
}
