/*
 * Shows a horizontal strip of clickable images with a spacer at each end, for one row of the goods
 * detail list. updateAds rebuilds the shared items list from an AdInfoList and wraps each image's
 * click so it reports this section, the clicked view id and the image's position. AdListHolder
 * copies that list into its own inner adapter, which picks an image, divider or empty row for each
 * item by its view type. ItemData holds that type, the image URL, the spacer width (turned into
 * pixels once, when built) and the click callback. updateAds must run before the row binds, since
 * binding only copies whatever the list holds at that moment.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import com.dorviria.mobile.domain.data.model.goods.mainpage.AdInfoList;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.bumptech.glide.Glide;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BankDiscountSection extends GoodsDetailAdapter.ItemSection {
    public static final int VISIBLE_COUNT = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Filled only by updateAds and read by bindAds; after an update it holds a spacer, then one
     * image item per entry, then a closing spacer.
     */
    public final List<ItemData> items = new ArrayList<>();
    /**
     * Only updated when the column color string is non-null; otherwise it keeps its earlier value.
     */
    public int bgColor;

    public BankDiscountSection() {
        super(R.layout.goods_detail_item_bank_discount);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new AdListHolder(view);
    }

    /**
     * When the column color is null, this returns without touching items, so the previous images
     * stay. Example: three entries give items [spacer, img0, img1, img2, spacer], size 5. Tapping
     * img1 calls actionListener(this, viewId, 1), because the index is the entry's position in
     * adInfo, not its slot in items, which is one higher because of the leading spacer.
     */
    public final void updateAds(AdInfoList adInfoList, Function3<? super BankDiscountSection, ? super Integer, ? super Integer, Unit> actionListener) {
        String columnBgColor = adInfoList.getColumnBgColor();
        if (columnBgColor != null) {
            this.bgColor = ViewUtils.parseColor(columnBgColor);
            // Cleared first so repeated updates replace the images rather than pile up.
            this.items.clear();
            List<AdInfoResult> adInfo = adInfoList.getAdInfo();
            if (adInfo != null) {
                for (final IndexedValue indexedValue : CollectionsKt.withIndex(adInfo)) {
                    List<ItemData> list = this.items;
                    String it = ((AdInfoResult) indexedValue.getValue()).getAdImage();
                    // A missing URL becomes an empty string, so the image item still gets a
                    // non-null imgUrl.
                    if (it == null) {
                        it = "";
                    }
                    // Mask 4 sets only bit 4, so divWidthInDp is forced to 0 while the URL and
                    // callback passed here are kept.
                    ItemData itemData = new ItemData(1, it, 0, clickedId -> {
                        actionListener.invoke(this, clickedId, indexedValue.getIndex());
                        return Unit.INSTANCE;
                    }, 4, null);
                    list.add(itemData);
                }
            }
            // 列表前後各加一個間隔
            this.items.add(0, new ItemData(2, null, 6, null, 10, null));
            this.items.add(new ItemData(2, null, 6, null, 10, null));
        }
    }

    /**
     * Each holder owns one horizontal RecyclerView and one adapter, created once and reused across
     * binds.
     */
    public static final class AdListHolder extends BaseViewHolder {
        public final AdItemAdapter adapter;
        public final RecyclerView listView;

        public AdListHolder(View view) {
            super(view);
            RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rvList);
            this.listView = rvList;
            AdItemAdapter adItemAdapter = new AdItemAdapter();
            this.adapter = adItemAdapter;
            // Not reversed, so the ads scroll sideways.
            rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvList.setAdapter(adItemAdapter);
        }

        @Override
        public void bind(int i, Object itemData) {
            bindAds(i, (BankDiscountSection) itemData);
        }

        public void bindAds(int position, BankDiscountSection section) {
            // setItems copies the section's list into the adapter's own list, so later updateAds
            // calls show only after the next bind; position is not used.
            this.adapter.setItems(section.items);
        }

        /**
         * Inner adapter that keeps a private copy of the items and maps view type 1 to an image, 2
         * to a divider, and any other type to an empty view.
         */
        public static final class AdItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final List<ItemData> items = new ArrayList<>();

            @Override
            public int getItemViewType(int position) {
                return this.items.get(position).getViewType();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType != 1) {
                    // Types other than 1 and 2 get a bare View with no content, which
                    // onBindViewHolder then leaves alone.
                    return viewType != 2 ? new EmptyViewHolder(new View(parent.getContext())) : new DividerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_item_divider_v, parent, false));
                }
                ImageView imageView = new ImageView(parent.getContext());
                // Width WRAP_CONTENT (-2) and height MATCH_PARENT (-1), so each image fills the
                // strip's height and takes its own width.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
                return new ImageHolder(imageView);
            }

            @Override
            public int getItemCount() {
                return this.items.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // EmptyViewHolder matches neither branch, so those rows get no binding.
                if (holder instanceof ImageHolder) {
                    ((ImageHolder) holder).bindImage(this.items.get(position));
                } else if (holder instanceof DividerHolder) {
                    ((DividerHolder) holder).bindDivider(this.items.get(position));
                }
            }

            public final void setItems(List<ItemData> data) {
                this.items.clear();
                this.items.addAll(data);
                // Redraws every row, since the whole list may have changed.
                this.notifyDataSetChanged();
            }

            private static final class EmptyViewHolder extends RecyclerView.ViewHolder {
                public EmptyViewHolder(View view) {
                    super(view);
                }
            }
        }

        public static final class ImageHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ImageHolder(View view) {
                super(view);
                this.imageView = (ImageView) view;
            }

            /**
             * The image views built in onCreateViewHolder are given no id, so the id passed on is
             * View.NO_ID.
             */
            public static final void onImageClick(ItemData itemData, View view) {
                itemData.getActionListener().invoke(view.getId());
            }

            public final void bindImage(final ItemData data) {
                // Spacer items never reach this holder, so each image item's URL comes from
                // updateAds, possibly as an empty string.
                Glide.with(this.imageView).load(data.getImgUrl()).into(this.imageView);
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // shows now, not an earlier one.
                this.imageView.setOnClickListener(view -> onImageClick(data, view));
            }
        }

        public static final class DividerHolder extends RecyclerView.ViewHolder {
            public final View divider;

            public DividerHolder(View view) {
                super(view);
                View vDivider = view.findViewById(R.id.vDivider);
                this.divider = vDivider;
            }

            public final void bindDivider(ItemData data) {
                ViewGroup.LayoutParams layoutParams = this.divider.getLayoutParams();
                // widthPx was already converted from dp when the ItemData was built, so it goes
                // straight into the layout params; setLayoutParams then applies the change.
                layoutParams.width = data.getWidthPx();
                this.divider.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * One row of the strip: view type 1 for an image and 2 for a spacer, plus the URL, the spacer
     * width and the click callback.
     */
    public static final class ItemData {
        public final Function1<? super Integer, Unit> actionListener;
        public final String imgUrl;
        public final int viewType;
        public final int divWidthInDp;
        /**
         * Derived from divWidthInDp once, using the application context, and never recomputed.
         */
        public final int widthPx;

        public ItemData(int viewType, String imgUrl, int divWidthInDp, Function1<? super Integer, Unit> actionListener) {
            this.viewType = viewType;
            this.imgUrl = imgUrl;
            this.divWidthInDp = divWidthInDp;
            this.actionListener = actionListener;
            // Image items pass 0 dp here, so only spacers get a non-zero pixel width.
            this.widthPx = DimenUtils.dpToPxForContext(App.Companion.getContext(), divWidthInDp);
        }

        public final Function1<? super Integer, Unit> getActionListener() {
            return this.actionListener;
        }

        public final int getWidthPx() {
            return this.widthPx;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemData)) {
                return false;
            }
            ItemData itemData = (ItemData) other;
            // widthPx is left out because it comes from divWidthInDp. The callbacks are compared
            // with equals, so two image items with the same URL built by separate updateAds passes
            // hold distinct lambdas.
            return this.viewType == itemData.viewType && Objects.equals(this.imgUrl, itemData.imgUrl) && this.divWidthInDp == itemData.divWidthInDp && Objects.equals(this.actionListener, itemData.actionListener);
        }

        @Override
        public int hashCode() {
            // Mixes the same four fields with factor 31, in the same order as equals, to stay
            // consistent with it.
            return (((((Integer.hashCode(this.viewType) * 31) + this.imgUrl.hashCode()) * 31) + Integer.hashCode(this.divWidthInDp)) * 31) + this.actionListener.hashCode();
        }

        @Override
        public String toString() {
            return "ItemData(viewType=" + this.viewType + ", imgUrl=" + this.imgUrl + ", divWidthInDp=" + this.divWidthInDp + ", actionListener=" + this.actionListener + ")";
        }

        /**
         * Bits of mask choose defaults: 2 gives imgUrl "", 4 gives divWidthInDp 0, and 8 gives the
         * shared no-op callback; the marker argument is ignored.
         */
        public ItemData(int viewType, String imgUrl, int divWidthInDp, Function1<? super Integer, Unit> actionListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(viewType, (mask & 2) != 0 ? "" : imgUrl, (mask & 4) != 0 ? 0 : divWidthInDp, (mask & 8) != 0 ? NoOpActionListener.INSTANCE : actionListener);
        }

        /**
         * A single shared instance, used wherever a spacer needs a callback. invoke unboxes the id
         * and then does nothing.
         */
        public static final class NoOpActionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
            public static final NoOpActionListener INSTANCE = new NoOpActionListener();

            public NoOpActionListener() {
                super(1);
            }

            @Override
            public Unit invoke(Integer id) {
                onAction(id.intValue());
                return Unit.INSTANCE;
            }

            // 預設不處理點擊
            public final void onAction(int id) {
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
