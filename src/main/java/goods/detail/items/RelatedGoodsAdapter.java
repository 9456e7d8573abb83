/*
 * Shows a horizontally scrolling row of related goods inside the goods detail list. setGoods turns
 * each goods entry into a type 1 GoodsData carrying the image, tag image, name, formatted price,
 * sold-out flag and a click callback, then puts a type 3 divider entry at each end of the list.
 * When the row is bound, GoodsListViewHolder copies those entries into its inner GoodsListAdapter,
 * which creates a GoodsItemViewHolder, DividerViewHolder or EmptyViewHolder for each entry
 * according to its viewType. A tap on a goods tile calls the entry's callback with the tapped
 * view's id, and setGoods forwards that id to its own listener together with the goods' position
 * in the list it was given.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.text.EudcFont;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class RelatedGoodsAdapter extends GoodsDetailAdapter.ItemAdapter {


    public static final int SPAN_COUNT;
    /**
     * Goods and divider entries in display order. setGoods appends to this list and never clears
     * it, and each bind copies it into the inner adapter.
     */
    public final List items = new ArrayList();

    static {
        SPAN_COUNT = 8;
    }

    public RelatedGoodsAdapter() {
        super(R.layout.goods_detail_item_related_goods);
    }

    /**
     * Static accessor the nested GoodsListViewHolder uses to read the list of the adapter it is
     * bound to.
     */
    public static final List getItems(RelatedGoodsAdapter relatedGoodsAdapter) {
        return relatedGoodsAdapter.items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new GoodsListViewHolder(view);
    }

    /**
     * Each goods entry becomes a type 1 GoodsData. Null image and tag URLs become "", a null name
     * becomes an empty MoString, and the price goes through formatPriceWithDollar and then
     * applyDollarSizeSpan with 0.6. An item counts as sold out only when its stock string equals
     * "0" exactly, so null or "00" does not.
     */
    public final void setGoods(List list, final Function2 actionListener) {
        Intrinsics.checkNotNullParameter(list, "goodsList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        int index = 0;
        for (Object goods : list) {
            int index2 = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE; the helper throws at that
            // point.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoGoodsInfoList = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) goods;
            String imgUrl = goodsInfoGoodsInfoList.getImgUrl();
            String imgTagUrl = goodsInfoGoodsInfoList.getImgTagUrl();

            MoString goodsName = goodsInfoGoodsInfoList.getGoodsName();
            if (goodsName == null) {
                goodsName = new MoString("");
            }

            final CharSequence price = GoodsInfoExtensionsKt.applyDollarSizeSpan(GoodsInfoExtensionsKt.formatPriceWithDollar(goodsInfoGoodsInfoList.getGoodsPrice()), 0.6F);
            final boolean soldOut = Intrinsics.areEqual(goodsInfoGoodsInfoList.getGoodsStock(), "0");
            // The position is the index in the passed list, not in items, which gains a leading
            // divider: the first goods sits at items index 1 but reports position 0.
            final int position = index;
            // Mask 64 is bit 0x40, which only resets divWidthInDp to 0, the value already passed,
            // so goods entries have no divider width.
            this.items.add(new GoodsData(1, imgUrl == null ? "" : imgUrl, imgTagUrl == null ? "" : imgTagUrl, goodsName, price, soldOut, 0, new Function1() {
                @Override
                public Object invoke(Object viewId) {
                    // Forwards the clicked view's id together with this goods' position to the
                    // caller's two-argument listener.
                    actionListener.invoke(Integer.valueOf(((Number) viewId).intValue()), Integer.valueOf(position));
                    return Unit.INSTANCE;
                }
            }, 64, null));

            index = index2;
        }
        // divider entries before and after the goods
        this.items.add(0, new GoodsData(3, null, null, null, null, false, 7, null, 190, null));
        // Both dividers pass mask 190, which is 0x80, 0x20, 0x10, 0x08, 0x04 and 0x02 together.
        // Every null argument is therefore replaced by its default and by a no-op listener, while
        // viewType 3 and the 7 dp width are kept. The first divider is inserted at index 0 after
        // the loop, so it lands before all goods.
        this.items.add(new GoodsData(3, null, null, null, null, false, 7, null, 190, null));
    }

    /**
     * One entry of the inner list: viewType 1 is a goods tile, 3 is a divider, and any other value
     * gets an empty holder.
     */
    public final static class GoodsData {
        public final int viewType;
        public final String imgUrl;
        public final String imgTagUrl;
        public final MoString name;
        public final CharSequence price;
        public final boolean soldOut;
        public final int divWidthInDp;
        public final Function1 actionListener;
        /**
         * Pixel width derived from divWidthInDp once, at construction, through DimenUtils and the
         * application context; DividerViewHolder applies it as the divider width.
         */
        public final int divWidthPx;

        /**
         * imgUrl, imgTagUrl, name, price and actionListener must be non-null or the checks throw.
         * Callers with missing values use the masked constructor, which fills in defaults.
         */
        public GoodsData(int viewType, String imgUrl, String imgTagUrl, MoString name, CharSequence price, boolean soldOut, int divWidthInDp, Function1 actionListener) {
            Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
            Intrinsics.checkNotNullParameter(imgTagUrl, "imgTagUrl");
            Intrinsics.checkNotNullParameter(name, "name");

            Intrinsics.checkNotNullParameter(price, "price");

            Intrinsics.checkNotNullParameter(actionListener, "actionListener");
            this.viewType = viewType;
            this.imgUrl = imgUrl;
            this.imgTagUrl = imgTagUrl;
            this.name = name;
            this.price = price;
            this.soldOut = soldOut;
            this.divWidthInDp = divWidthInDp;
            this.actionListener = actionListener;
            this.divWidthPx = DimenUtils.dpToPxForContext(App.companion.getContext(), divWidthInDp);
        }










        public final int getViewType() {
            return this.viewType;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final String getImgTagUrl() {
            return this.imgTagUrl;
        }

        public final MoString getName() {
            return this.name;
        }

        public final CharSequence getPrice() {
            return this.price;
        }

        public final boolean isSoldOut() {
            return this.soldOut;
        }

        public final Function1 getActionListener() {
            return this.actionListener;
        }

        public final int getDivWidthPx() {
            return this.divWidthPx;
        }


        /**
         * Compares every field except divWidthPx, which follows from divWidthInDp. Listeners are
         * compared with equals, so two entries built with separate lambda instances count as
         * different.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoodsData)) {
                return false;
            }
            GoodsData goodsData = (GoodsData) obj;
            if (this.viewType != goodsData.viewType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, goodsData.imgUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgTagUrl, goodsData.imgTagUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, goodsData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, goodsData.price)) {
                return false;
            }
            if (this.soldOut != goodsData.soldOut) {
                return false;
            }
            if (this.divWidthInDp != goodsData.divWidthInDp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionListener, goodsData.actionListener)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals with the usual multiply-by-31 scheme, so equal
            // entries hash alike.
            int hashCode = (((((((((Integer.hashCode(this.viewType)) * 31) + this.imgUrl.hashCode()) * 31) + this.imgTagUrl.hashCode()) * 31) + this.name.hashCode()) * 31) + this.price.hashCode()) * 31;
            boolean soldOut = this.soldOut;
            if (soldOut) {
                soldOut = true;
            }
            // soldOut adds 1 when true and 0 when false before the last two fields are folded in.
            return ((((hashCode + (soldOut ? 1 : 0)) * 31) + Integer.hashCode(this.divWidthInDp)) * 31) + this.actionListener.hashCode();
        }


        @Override
        public String toString() {
            int viewType = this.viewType;
            String imgUrl = this.imgUrl;
            String imgTagUrl = this.imgTagUrl;
            MoString name = this.name;
            CharSequence price = this.price;
            boolean soldOut = this.soldOut;
            int divWidthInDp = this.divWidthInDp;
            Function1 actionListener = this.actionListener;
            return "GoodsData(viewType=" + viewType + ", imgUrl=" + imgUrl + ", imgTagUrl=" + imgTagUrl + ", name=" + name + ", price=" + price + ", soldOut=" + soldOut + ", divWidthInDp=" + divWidthInDp + ", actionListener=" + actionListener + ")";
        }

        // each set bit in mask replaces the matching argument with its default value
        public GoodsData(int viewType, String imgUrl, String imgTagUrl, MoString name, CharSequence price, boolean soldOut, int divWidthInDp, Function1 actionListener, int mask, DefaultConstructorMarker marker) {
            // Bit 0x01 is never read, so viewType is always taken as given. For example, mask 64
            // from setGoods changes only divWidthInDp to 0 and keeps the other arguments.
            this(viewType, (mask & 2) != 0 ? "" : imgUrl, (mask & 4) != 0 ? "" : imgTagUrl,
                    (mask & 8) != 0 ? new MoString("") : name, (mask & 0x10) == 0 ? price : "",
                    (mask & 0x20) != 0 ? false : soldOut, (mask & 0x40) == 0 ? divWidthInDp : 0,
                    (mask & 0x80) != 0 ? ((Function1) viewId -> Unit.INSTANCE) : actionListener);
        }
    }

    /**
     * Holder for the whole related goods row. It owns a horizontal RecyclerView whose height is
     * fixed from the screen width when the holder is created.
     */
    public final static class GoodsListViewHolder extends app.search.text.BaseViewHolder {
        /**
         * Each outer holder has its own inner adapter, which is reused across binds.
         */
        public final GoodsListAdapter adapter = new GoodsListAdapter();
        public final RecyclerView rvList;

        public GoodsListViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rvList = (RecyclerView) view.findViewById(R.id.rvList);
            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "view.resources.displayMetrics");
            // list height in dp: item width for 3.5 visible items plus the fixed parts below it
            float count = ((float) displayMetrics.widthPixels) / (displayMetrics.density) - 7;
            // For a 1080 px wide screen at density 3 the width is 360 dp, so count is 353 and
            // itemWidth is 353 / 3.5 - 10, about 90.86 dp.
            float itemWidth = (count / 3.5F) - 10;
            int bottomPadding = 15;
            final int imageSize = 5;
            // Continuing the example, the sum is 90.86 + 5 + 40 + 5 + 20 + 15, about 175.86 dp.
            float imageH = itemWidth + imageSize +  40 + imageSize + 20 + bottomPadding ;
            // Converted back to pixels and rounded to the nearest whole value, ties to even:
            // 175.86 dp at density 3 is 527.57, which becomes 528 px.
            double rint = (double) Math.rint(imageH * displayMetrics.density);
            ViewGroup.LayoutParams layoutParams = this.rvList.getLayoutParams();
            layoutParams.height = (int) ((float) rint);
            // Scrolls sideways, laid out from the start edge rather than reversed.
            this.rvList.setLayoutManager(new LinearLayoutManager(this.rvList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.rvList.setAdapter(this.adapter);

        }

        /**
         * The bound item must be a RelatedGoodsAdapter; any other type throws ClassCastException
         * on the cast.
         */
        @Override // app.search.text.BaseViewHolder
        public void bind(int position, Object item) {
            this.bindGoods(position, (RelatedGoodsAdapter) item);
        }

        /**
         * Copies the outer adapter's entries into the inner adapter, which then redraws the whole
         * inner list.
         */
        public void bindGoods(int i, RelatedGoodsAdapter relatedGoodsAdapter) {
            Intrinsics.checkNotNullParameter(relatedGoodsAdapter, "t");
            adapter.setItems(RelatedGoodsAdapter.getItems(relatedGoodsAdapter));
        }


        /**
         * Inner adapter for the horizontal list. It keeps its own copy of the GoodsData entries
         * and picks a holder for each entry by viewType.
         */
        public static final class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            public final List items = new ArrayList();

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (holder instanceof RelatedGoodsAdapter.GoodsListViewHolder.GoodsItemViewHolder) {
                    ((RelatedGoodsAdapter.GoodsListViewHolder.GoodsItemViewHolder) holder).bindData((RelatedGoodsAdapter.GoodsData) this.items.get(i));
                } else if (holder instanceof RelatedGoodsAdapter.GoodsListViewHolder.DividerViewHolder) {
                    ((RelatedGoodsAdapter.GoodsListViewHolder.DividerViewHolder) holder).bindWidth((RelatedGoodsAdapter.GoodsData) this.items.get(i));
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Type 1 inflates a goods tile and type 3 the divider layout. Any other type gets
                // a bare View in an EmptyViewHolder, so an unknown type shows nothing instead of
                // failing.
                if (viewType != 1) {
                    if (viewType != 3) {
                        Context context = parent.getContext();
                        View view = new View(context);

                        return new EmptyViewHolder(view);
                    }
                    View itemView = from.inflate(R.layout.goods_detail_item_divider_v, parent, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…divider_v, parent, false)");
                    return new DividerViewHolder(itemView);
                }
                View itemView = from.inflate(R.layout.goods_detail_item_related_goods_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…oods_item, parent, false)");
                return new GoodsItemViewHolder(itemView);
            }

            @Override
            public int getItemViewType(int i) {
                // Reads the type stored in the GoodsData at that position, which is what
                // onCreateViewHolder switches on.
                return ((RelatedGoodsAdapter.GoodsData) this.items.get(i)).getViewType();
            }

            @Override
            public int getItemCount() {
                return this.items.size();
            }

            /**
             * Clears and refills its own list, so later edits to the passed list show only after
             * another call; notifyDataSetChanged then rebinds every row.
             */
            public final void setItems(List list) {
                Intrinsics.checkNotNullParameter(list, "dataList");
                this.items.clear();
                this.items.addAll(list);
                notifyDataSetChanged();
            }
        }

        public static final class DividerViewHolder extends RecyclerView.ViewHolder {
            public final View divider;

            public DividerViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                this.divider = view.findViewById(R.id.vDivider);
            }

            public final void bindWidth(RelatedGoodsAdapter.GoodsData goodsData) {
                Intrinsics.checkNotNullParameter(goodsData, "data");
                android.view.ViewGroup.LayoutParams layoutParams = this.divider.getLayoutParams();
                layoutParams.width = goodsData.getDivWidthPx();
                // Setting the params back makes the view request a new layout with the new width.
                this.divider.setLayoutParams(layoutParams);
            }
        }

        /**
         * Goods tile with an image, an optional corner tag image, a name, a price and a sold-out
         * label.
         */
        public static final class GoodsItemViewHolder extends RecyclerView.ViewHolder {

            public final ImageView cornerImage;
            public final ImageView image;
            public final TextView nameView;
            public final TextView priceView;
            public final View soldOutLabel;
            private final Typeface defaultNameTypeface;

            public GoodsItemViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");

                this.image = (ImageView) view.findViewById(R.id.ivImage);
                this.cornerImage = (ImageView) view.findViewById(R.id.ivCornerImage);
                this.nameView = (TextView) view.findViewById(R.id.tvName);
                this.priceView = (TextView) view.findViewById(R.id.tvPrice);
                this.soldOutLabel = view.findViewById(R.id.tvSoldOut);
                // The name view's starting typeface is kept so a reused holder can go back to it
                // after showing a name in the EudcFont typeface.
                this.defaultNameTypeface = this.nameView.getTypeface();


            }

            /**
             * Passes the id of the tapped view to the entry's listener; for goods built by
             * setGoods that becomes the id plus the goods position.
             */
            public static final void onItemClick(RelatedGoodsAdapter.GoodsData goodsData, View view) {
                Intrinsics.checkNotNullParameter(goodsData, "$data");
                goodsData.getActionListener().invoke(view.getId());

            }

            public final void bindData(RelatedGoodsAdapter.GoodsData goodsData) {
                Intrinsics.checkNotNullParameter(goodsData, "data");

                // The main image gets corners rounded by a radius of 4 dp, converted through
                // DimenUtils.dpToPxByXdpi.
                Glide.with(this.image).load(goodsData.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(this.image.getContext(), 4))))
                        .into(this.image);
                // A non-empty tag URL shows the corner image and cross-fades it in. Otherwise any
                // pending Glide load is cleared before hiding, so a reused holder does not show
                // the tag image of an earlier item.
                if (ViewUtils.isNotEmpty(goodsData.getImgTagUrl())) {
                    ImageView imageView = this.cornerImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivCornerImage");
                    ViewUtils.show(imageView);
                    Glide.with(this.cornerImage).load(goodsData.getImgTagUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(this.cornerImage);
                } else {
                    Glide.with(this.cornerImage).clear(this.cornerImage);
                    this.cornerImage.setVisibility(View.GONE);
                }

                this.nameView.setText(goodsData.getName().toString());
                this.priceView.setText(goodsData.getPrice());
                // Visibility is set on every bind, both ways, because holders are reused across
                // items.
                this.soldOutLabel.setVisibility(goodsData.isSoldOut() ? View.VISIBLE : View.GONE);
                MoString name = goodsData.getName();
                Boolean result = name.isMoWord();
                // When isMoWord is true the name uses the typeface from EudcFont's loader, and
                // otherwise the saved default, so no font carries over from a previous item.
                if (result.booleanValue()) {
                    TextView textView = this.nameView;
                    EudcFont.FontLoader companion = EudcFont.instance;
                    Context context = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    textView.setTypeface(companion.loadTypeface(context));
                } else {
                    this.nameView.setTypeface(this.defaultNameTypeface);
                }
                // The listener is set again on each bind so a click reports the entry currently
                // shown, not one the holder was bound to earlier.
                this.itemView.setOnClickListener(view -> {
                    onItemClick(goodsData, view);
                });

            }
        }
    }

    public final static Companion companion = new Companion(null);

    public final static class Companion {
        public Companion() {
        }

        /**
         * The marker overload only delegates to the no-argument constructor; Companion has no
         * members of its own.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
