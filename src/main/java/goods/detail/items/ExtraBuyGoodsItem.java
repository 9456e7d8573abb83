/*
 * Shows a rounded thumbnail of one selected add-on product with a delete control. setPurchaseData
 * maps position n in the add-on selection list to a goods index, then looks up that goods entry to
 * copy its image URL and build a delete handler. If either lookup misses, the item keeps its
 * current values, which at first are an empty URL and a no-op handler. The view holder loads the
 * URL with Glide and routes delete taps through onDelete. After setPurchaseData, onDelete forwards
 * the item, the view id and the goods index to the three-argument listener.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 加購品
 */
public final class ExtraBuyGoodsItem extends GoodsDetailAdapter.BaseItem {
    /**
     * Index into the purchase data's add-on goods list. It stays 0 until setPurchaseData succeeds.
     */
    public int goodsIndex;
    public String imageUrl = "";
    /**
     * Starts as a no-op, so a delete tap on an item that setPurchaseData never filled does nothing
     * rather than failing.
     */
    public Function1 onDelete = NoOpIntHandler.INSTANCE;

    public ExtraBuyGoodsItem() {
        super(R.layout.goods_detail_extra_buy_goods_thumb);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ExtraBuyGoodsViewHolder(view);
    }

    public final int getGoodsIndex() {
        return goodsIndex;
    }

    public final void setPurchaseData(PurchaseData purchaseData, int n,
                                      Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // getOrNull returns null when n is out of range; for example, n = 3 on a two-element
        // selection list returns null and the method returns early with no field changed.
        PurchaseData.ExtraBuyGoods extraGoods =
                (PurchaseData.ExtraBuyGoods) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsSelectionList(), n);

        if (extraGoods == null) {
            return;
        }

        // Second lookup: the selection's own goods index, not n, picks the entry in the add-on
        // goods list.
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo =
                (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(),
                        extraGoods.getGoodsIndex());

        if (goodsInfo == null) {
            return;
        }

        String imgUrl = goodsInfo.getImgUrl();
        // Keeps imageUrl non-null when the goods entry has no image.
        if (imgUrl == null) {
            imgUrl = "";
        }

        imageUrl = imgUrl;
        // The handler captures extraGoods, so a delete tap reports the goods index that this
        // selection held when the handler was built.
        onDelete = new ExtraBuyGoodsClickHandler(actionListener, this, extraGoods);
        goodsIndex = extraGoods.getGoodsIndex();
    }

    public static final class ExtraBuyGoodsViewHolder extends BaseViewHolder {
        public final ImageView imageView;
        public final View deleteView;

        public ExtraBuyGoodsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            imageView = view.findViewById(R.id.ivImage);
            deleteView = view.findViewById(R.id.ivDelete);
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (ExtraBuyGoodsItem) item);
        }

        public void bindItem(int position, ExtraBuyGoodsItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            ImageView imageView = this.imageView;

            String url = getImageUrl(t);
            // Loads the stored URL with a rounded-corner transform whose 4dp radius is converted
            // to pixels for the view's context.
            Glide.with(imageView).load(url)
                    .apply((RequestOptions)RequestOptions.bitmapTransform(new RoundedCorners(
                            DimenUtils.dpToPxForContext(imageView.getContext(), 4)))).into(imageView);
            // Each bind replaces the listener with one that captures the current item, so a reused
            // holder reports the item now shown in it.
            deleteView.setOnClickListener(view -> onDeleteClick(t, view));
        }

        public static final void onDeleteClick(ExtraBuyGoodsItem extraBuyGoodsItem, View view) {
            Intrinsics.checkNotNullParameter(extraBuyGoodsItem, "$t");
            Function1 onDelete = getOnDelete(extraBuyGoodsItem);
            onDelete.invoke(view.getId());
        }
    }

    /**
     * Placeholder for onDelete. It accepts the view id and discards it.
     */
    public static final class NoOpIntHandler extends Lambda implements Function1 {
        public static final NoOpIntHandler INSTANCE = new NoOpIntHandler();

        public NoOpIntHandler() {
            super(1);
        }

        public final void handle(int n) {

        }

        @Override
        public Object invoke(Object i) {
            // The argument must be a Number, which the view id from onDeleteClick is; any other
            // type would throw ClassCastException.
            handle(((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * actionListener.invoke(item, viewId, goods.getGoodsIndex())
     */
    public static final class ExtraBuyGoodsClickHandler extends Lambda implements Function1 {
        public final Function3 actionListener;
        public final ExtraBuyGoodsItem item;
        public final PurchaseData.ExtraBuyGoods goods;

        public ExtraBuyGoodsClickHandler(Function3 actionListener, ExtraBuyGoodsItem item,
                                         PurchaseData.ExtraBuyGoods extraGoods) {
            super(1);
            this.actionListener = actionListener;
            this.item = item;
            goods = extraGoods;
        }

        public final void handle(int actionId) {
            // Reports this item, the tapped view id and the selected goods index to the listener,
            // in that order.
            actionListener.invoke(item, actionId, goods.getGoodsIndex());
        }

        @Override
        public Object invoke(Object i) {
            handle(((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final Function1 getOnDelete(ExtraBuyGoodsItem extraBuyGoodsItem) {
        return extraBuyGoodsItem.onDelete;
    }

    public static final String getImageUrl(ExtraBuyGoodsItem extraBuyGoodsItem) {
        return extraBuyGoodsItem.imageUrl;
    }

}
