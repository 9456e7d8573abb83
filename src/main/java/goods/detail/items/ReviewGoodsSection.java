/*
 * Shows the goods of a review set as a horizontal strip of images separated by dividers, with one
 * image marked as selected. setGoodsList turns the goods list into GoodsData entries: a divider
 * before each image and one after the last. Each image gets a callback that stores its goods index
 * in selectedIndex and reports it to the caller's listener. ReviewGoodsHolder hosts a
 * RecyclerView, and its GoodsAdapter receives those same entries on every bind. A click on an
 * unselected image clears the flags of the others, marks that image, redraws only the selection
 * visuals through payload 1, and then runs the image's callback.
 */
package goods.detail.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import adapter.GoodsDetailAdapter;
import app.text.DimenUtils;
import app.search.text.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 商品評價主卡片
 * 主要區域為顯示商品評價區塊內容
 */
public final class ReviewGoodsSection extends GoodsDetailAdapter.SectionItem {

    /**
     * Counts goods, not list entries. Goods k sits at list position 2k+1 because a divider comes
     * before each image; with three goods, for example, the images are at 1, 3 and 5.
     */
    public int selectedIndex = 0;  // 選中狀態追踪

    public static final Companion companion = new Companion(null);

    /**
     * Mixed list of divider entries (viewType 2) and image entries (viewType 1), in display order.
     */
    public final List<GoodsData> goodsList = new ArrayList<>();

    // viewType 1: 商品圖片, 2: 分隔線
    public void setGoodsList(
            @NotNull List<GoodsInfoRtnGoodsData.GoodsAssess> goodsList,
            Function1<? super Integer, Unit> actionListener
    ) {
        // Clearing lets a new goods list replace the old one. selectedIndex is kept, so the same
        // index stays highlighted; if the new list has no goods at that index, no image is
        // selected.
        this.goodsList.clear();
        int index = 0;
        for (GoodsInfoRtnGoodsData.GoodsAssess goods : goodsList) {
            // A final copy of the loop index, so each callback keeps its own goods index.
            final int position = index;
            // Mask 22 is 0x02 | 0x04 | 0x10, so imgUrl becomes "", selected becomes false and the
            // action becomes the no-op. viewType 2 and the 10 dp width are kept.
            this.goodsList.add(new GoodsData(2, null, false, 10, null, 22, null));
            this.goodsList.add(
                new GoodsData(
                    1,
                    goods.getGoodsImgUrl() == null ? "" : goods.getGoodsImgUrl(),
                    position == selectedIndex,
                    0,
                    new Function0() {
                        // Runs after the adapter has already moved the highlight. The check skips
                        // the report when this goods is already the stored selection.
                        public void invokeAction() {
                            if (position != selectedIndex) {
                                // 更新選中狀態
                                selectedIndex = position;
                                
                                actionListener.invoke(selectedIndex);
                            }
                        }
                        @Override
                        public Object invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }
                    }
                )
            );
            index++;
        }
        // Closing divider; with an empty goods list it is the only entry.
        this.goodsList.add(new GoodsData(2, null, false, 10, null, 22, null));
    }

    @NotNull
    @Override
    public BaseViewHolder createViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ReviewGoodsHolder(view);
    }

    public ReviewGoodsSection() {
        super(R.layout.goods_detail_item_set_review_goods_list);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {}
    }

    /**
     * One strip entry. viewType picks the holder, widthPx sizes dividers, and actionListener is an
     * image's click callback.
     */
    public static final class GoodsData {
        public final String imgUrl;
        public boolean selected;
        public final int widthInDp;
        /**
         * Computed once at construction from widthInDp, using the application context.
         */
        public final int widthPx;
        public final int viewType;
        public final Function0<Unit> actionListener;
        /**
         * Default action used when mask bit 0x10 is set; it does nothing.
         */
        public static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
            public static final NoOpAction INSTANCE = new NoOpAction();

            public NoOpAction() {
                super(0);
            }
            public final void invokeAction() {}
            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }
        }

        public GoodsData(int viewType, @NotNull String imgUrl, boolean selected, int widthInDp, @NotNull Function0<Unit> actionListener) {
            Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
            Intrinsics.checkNotNullParameter(actionListener, "actionListener");

            this.viewType = viewType;
            this.imgUrl = imgUrl;
            this.selected = selected;
            this.widthInDp = widthInDp;
            this.actionListener = actionListener;

            this.widthPx = DimenUtils.dpToPxForContext(App.Companion.getAppContext(), widthInDp);
        }
        /**
         * Each set mask bit replaces its argument with a default: 0x01 gives viewType 1, 0x02
         * gives imgUrl "", 0x04 gives selected false, 0x08 gives widthInDp 0, and 0x10 gives the
         * no-op action.
         */
        public GoodsData(int viewType, String imgUrl, boolean selected, int widthInDp, Function0 actionListener, int defaultMask, 
                                DefaultConstructorMarker constructorMarker) {
            this(
                (defaultMask & 0x01) != 0 ? 1 : viewType,
                (defaultMask & 0x02) != 0 ? "" : imgUrl,
                (defaultMask & 0x04) != 0 ? false : selected,
                (defaultMask & 0x08) == 0 ? widthInDp : 0,
                (defaultMask & 0x10) != 0 ? NoOpAction.INSTANCE : actionListener
            );
        }

        public final Function0<Unit> getActionListener() {
            return actionListener;
        }
        public final String getImgUrl() {
            return imgUrl;
        }
        public final boolean isSelected() {
            return selected;
        }
        public final void setSelected(boolean selected) {
            this.selected = selected;
        }
        public final int getWidthPx() {
            return widthPx;
        }
        public final int getViewType() {
            return viewType;
        }
        public String toString() {
            return "GoodsData(viewType=" + viewType + ", imgUrl=" + imgUrl + ", selected=" + selected +
                    ", widthInDp=" + widthInDp + ", actionListener=" + actionListener + ')';
        }
        /**
         * widthPx is left out because it follows from widthInDp. selected is mutable and part of
         * the hash, so the hash changes after setSelected.
         */
        public int hashCode() {
            return ((((viewType * 31 + imgUrl.hashCode()) * 31 + (selected ? 1 : 0)) * 31 + widthInDp) 
                    * 31 + actionListener.hashCode());
        }
        /**
         * Compares the same fields as hashCode. The actions are compared with their own equals, so
         * two entries built with separate anonymous callbacks are never equal.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GoodsData)) return false;
            GoodsData data = (GoodsData) other;
            return viewType == data.viewType
                    && Intrinsics.areEqual(imgUrl, data.imgUrl)
                    && selected == data.selected
                    && widthInDp == data.widthInDp
                    && Intrinsics.areEqual(actionListener, data.actionListener);
        }
    }

    public static final class ReviewGoodsHolder extends BaseViewHolder {
        public final RecyclerView recyclerView;
        public final GoodsAdapter adapter;

        public ReviewGoodsHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            recyclerView = (RecyclerView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.rvList);
            adapter = new GoodsAdapter();
            recyclerView.setHasFixedSize(true);
            // Lays the entries out left to right, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bind(int position, Object model) {
            bindGoods(position, (ReviewGoodsSection) model);
        }
        /**
         * Copies the section's entries into the adapter on every bind. The GoodsData objects
         * themselves are shared, so selection flags set by clicks stay on them and survive a
         * rebind.
         */
        public void bindGoods(int position, ReviewGoodsSection section) {
            Intrinsics.checkNotNullParameter(section, "t");
            adapter.setItems(section.goodsList);
        }

        public static final class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final List<GoodsData> items = new ArrayList<>();

            /**
             * Image entries get a click callback built on each bind; divider entries only get
             * their width.
             */
            public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (holder instanceof GoodsItemViewHolder) {
                    ((GoodsItemViewHolder) holder).bindItem(items.get(position), new Function0<Unit>() {
                        // Uses the position from bind time.
                        public final void invokeAction() {
                            // A click on the image that is already selected does nothing.
                            if (!((GoodsData) items.get(position)).isSelected()) {
                                // Clears every selected entry, not only one, each through
                                // updateSelection so that only that row redraws. Example: with
                                // images at 1, 3 and 5 and position 1 selected, a click on 3
                                // clears 1, marks 3, and then its callback sets selectedIndex to
                                // 1.
                                Iterator<GoodsData> it = items.iterator();
                                int i = 0;
                                while (it.hasNext()) {
                                    if (it.next().isSelected()) {
                                        updateSelection(i, false);
                                    }
                                    i++;
                                }
                                updateSelection(position, true);
                                // The entry's own callback runs only after the flags are updated.
                                items.get(position).getActionListener().invoke();
                            }
                        }

                        @Override
                        public Unit invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }
                    });
                } else if (holder instanceof DividerViewHolder) {
                    ((DividerViewHolder) holder).bindData(items.get(position));
                }
            }

            @Override
            public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                // Payload 1 comes only from updateSelection and redraws the frame without
                // reloading the image. The cast holds because only image entries are ever
                // selected. Any other case goes to super, which calls the two-argument
                // onBindViewHolder.
                if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), 1)) {
                    ((GoodsItemViewHolder) holder).updateSelectionState(items.get(position));
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }

            /**
             * Empty placeholder for view types other than 1 and 2.
             */
            public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
                public EmptyViewHolder(@NotNull View view) {
                    super(view);
                }
            }

            // viewType 1: 商品圖片, 2: 分隔線, 其他: 空白
            @NotNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 1) {
                    View view = inflater.inflate(com.dorviria.mobile.shoppingv2.android.R.layout.goods_detail_item_set_review_goods_list_item, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026list_item, parent, false)");
                    return new GoodsItemViewHolder(view);
                } else if (viewType != 2) {
                    Context context = parent.getContext();
                    return new EmptyViewHolder(new View(context));
                } else {
                    View view = inflater.inflate(com.dorviria.mobile.shoppingv2.android.R.layout.goods_detail_item_divider_v, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026divider_v, parent, false)");
                    return new DividerViewHolder(view);
                }
            }

            /**
             * Replaces the whole list and redraws everything. The list's references are copied,
             * but the GoodsData objects are not.
             */
            public void setItems(@NotNull List<GoodsData> list) {
                Intrinsics.checkNotNullParameter(list, "dataList");
                items.clear();
                items.addAll(list);
                notifyDataSetChanged();
            }

            /**
             * Changes the flag in place and notifies with payload 1, so the partial bind path is
             * taken.
             */
            public final void updateSelection(int position, boolean selected) {
                items.get(position).setSelected(selected);
                notifyItemChanged(position, 1);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).getViewType();
            }
        }

        public static final class GoodsItemViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final View backgroundOne;
            public final View backgroundTwo;

            public GoodsItemViewHolder(@NotNull View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                image = (ImageView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.ivImage);
                backgroundOne = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.viewBackgroundOne);
                backgroundTwo = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.viewBackgroundTwo);
            }

            /**
             * Loads the image with Glide, applies the selection look, and sets a new click
             * listener over any earlier one, since holders are reused for other positions.
             */
            public void bindItem(@NotNull GoodsData data, @NotNull Function0<Unit> actionListener) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(actionListener, "actionListener");
                
                Glide.with(image).load(data.getImgUrl()).into(image);
                updateSelectionState(data);

                itemView.setOnClickListener(v -> actionListener.invoke());
            }

            /**
             * When selected, shows the white frame drawable and the second background. Otherwise
             * shows the plain frame and hides the second background, which still keeps its space.
             */
            public final void updateSelectionState(@NotNull GoodsData data) {
                Intrinsics.checkNotNullParameter(data, "data");
                backgroundOne.setBackgroundResource(data.isSelected() ? com.dorviria.mobile.shoppingv2.android.R.drawable.bg_goods_assess_one_white : com.dorviria.mobile.shoppingv2.android.R.drawable.bg_goods_assess_one);
                backgroundTwo.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }

        public static final class DividerViewHolder extends RecyclerView.ViewHolder {
            public final View divider;

            public DividerViewHolder(@NotNull View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                divider = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.vDivider);
            }

            /**
             * Sets the divider's width to widthPx, e.g. the 10 dp from setGoodsList converted to
             * pixels.
             */
            public final void bindData(@NotNull GoodsData data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ViewGroup.LayoutParams params = divider.getLayoutParams();
                params.width = data.getWidthPx();
                divider.setLayoutParams(params);
            }
        }
    }

}
