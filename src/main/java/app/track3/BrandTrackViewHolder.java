/*
 * Binds one tracked brand card in a list: icon, title, activity rows, edit-mode controls, and a
 * horizontal goods strip with its own adapter, scrollbar and endless scrolling. bindBrand sets the
 * current brandInfo and wires fresh debounced click listeners. It then calls updateUi for pin and
 * checkbox state and updateGoodsList for the goods rows. The package's listener classes use static
 * accessors to reach back into this holder and fire the shared TrackBrandCallbacks. Load-more
 * requests flow from the scroll listener through canLoadMore and loadedCount, which
 * updateGoodsList keeps current.
 */
package app.track3;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper;

import app.binding.TrackBrandInfoBinding;
import app.search.text.BaseViewHolder;
import app.text.EudcFont;
import app.text.ViewLayoutExt;
import ly.TrackBrandCallbacks;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import scroll.EndlessScrollListener;

import util.NullOrEmptyExtKt;

import app.text.DimenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import track.brand.BrandGoodsAdapter;
import track.brand.TrackBrandGoodsState;
import track.brand.TrackBrandState;

/**
 * A viewHolder class for Track Brand Item.
 */
public final class BrandTrackViewHolder extends BaseViewHolder {

    private final TrackBrandInfoBinding binding;
    private final TrackBrandCallbacks clickListener;
    /**
     * Receives true when the outer pager may take the swipe, and false when the goods strip should
     * keep it.
     */
    private final Function1 pagerSwiperListener;
    /**
     * Called with the current brand info and loadedCount when more goods should be fetched.
     */
    private final Function2 brandGoodsLoadMore;
    private final Function1 onClickShowMore;
    private final Function1 onActivityClick;

    /**
     * Set on each bind. The adapter's see-more lambda and the load-more callback read it when they
     * fire, so both act on the brand currently shown.
     */
    private BrandTrackListResult.BrandInfo brandInfo;
    private final BrandGoodsAdapter adapter;

    private int loadedCount;
    private final LinearLayoutManager layoutManager;
    private EndlessScrollListener loadMoreListener;
    /**
     * Copied from the last goods result that reached the row-building step. Results that are empty
     * or carry only a message leave it unchanged.
     */
    private boolean canLoadMore = false;

    public BrandTrackViewHolder(
        TrackBrandInfoBinding binding,
        TrackBrandCallbacks clickListener,
        Function1 pagerSwiperListener,
        Function2 brandGoodsLoadMore,
        Function1 onClickShowMore,
        Function1 onActivityClick
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickListener = clickListener;
        this.pagerSwiperListener = pagerSwiperListener;
        this.brandGoodsLoadMore = brandGoodsLoadMore;
        this.onClickShowMore = onClickShowMore;
        this.onActivityClick = onActivityClick;

        BrandGoodsAdapter goodsAdapter = new BrandGoodsAdapter();
        // Adapter events go straight to the shared callbacks. A null brand code from see-more is
        // sent as an empty string.
        goodsAdapter.setOnActionResult((action, flag) -> {
            clickListener.onActionResult(action, flag);
            return Unit.INSTANCE;
        });
        goodsAdapter.setOnSeeMore(() -> {
            String brandCode = brandInfo.getBrandCode();
            clickListener.onBrandTapped(brandCode == null ? "" : brandCode);
            return Unit.INSTANCE;
        });
        this.adapter = goodsAdapter;

        this.loadedCount = 1;
        this.layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);

        RecyclerView goodsPicList = binding.goodsPicList;
        goodsPicList.setHasFixedSize(true);
        goodsPicList.setItemAnimator(null);
        goodsPicList.setLayoutManager(this.layoutManager);
        goodsPicList.setAdapter(this.adapter);

        RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
            private float lastX = 0f;

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only observes the gesture. Returning false leaves the strip's normal scrolling
                // untouched.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // if swipe right on the first item, call outside to swipe to previous tab
                        boolean needSwipe = !(e.getX() < lastX) && ViewLayoutExt.isAtStartHorizontal(rv);
                        // For example, a down event at x 100 and a move to 140 while the strip is
                        // at its start gives true, and a move to 60 gives false. An unchanged x
                        // also counts as rightward.
                        pagerSwiperListener.invoke(needSwipe);
                        break;
                    case MotionEvent.ACTION_UP:
                        lastX = 0f;
                        // Lifting the finger always hands swiping back to the pager.
                        pagerSwiperListener.invoke(Boolean.TRUE);
                        break;
                }

                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };

        // Created once per holder and kept in a field so updateGoodsList can call reset() on
        // refresh. Its threshold of 3 is set in BrandLoadMoreListener.
        if (loadMoreListener == null) {
            loadMoreListener = new BrandLoadMoreListener(new BrandLoadMoreCallback(this));
            goodsPicList.addOnScrollListener(loadMoreListener);
        }

        // Intercept touch swipe action event to decide
        goodsPicList.addOnItemTouchListener(onItemTouchListener);

        // The scrollbar tracks the strip. Its visibility is decided later, by
        // GoodsListLayoutListener or by the empty-result paths of updateGoodsList.
        binding.scrollbar.attachTo(goodsPicList);

        // Below API 26, the root's and the card's layout transitions are removed, so visibility
        // changes there happen without animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.getRoot().setLayoutTransition(null);
            binding.card.setLayoutTransition(null);
        }
    }

    static BrandTrackListResult.BrandInfo getBrandInfo(BrandTrackViewHolder holder) {
        return holder.brandInfo;
    }

    static boolean isCanLoadMore(BrandTrackViewHolder holder) {
        return holder.canLoadMore;
    }

    static TrackBrandCallbacks getClickListener(BrandTrackViewHolder holder) {
        return holder.clickListener;
    }

    static int getLoadedCount(BrandTrackViewHolder holder) {
        return holder.loadedCount;
    }

    static Function1 getOnClickShowMore(BrandTrackViewHolder holder) {
        return holder.onClickShowMore;
    }

    @Override
    public void bind(int position, Object item) {
        // Casts unconditionally: an item that is not a TrackBrandState.BrandInfo throws
        // ClassCastException.
        bindBrand(position, (TrackBrandState.BrandInfo) item);
    }

    public void bindBrand(int position, TrackBrandState.BrandInfo t) {
        List<TrackBrandGoodsResult.TalleZo> goodsList = t.getResultList().getGoodsList();
        // Without goods, four hidden placeholder rows fill the strip. They stay unless a no-goods
        // message or an inactive brand replaces them with a message row.
        if (goodsList == null || goodsList.isEmpty()) {
            List<TrackBrandGoodsState> placeHolderList = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                placeHolderList.add(TrackBrandGoodsState.Hidden.INSTANCE);
            }
            adapter.submitList(placeHolderList);
        }

        // Must be set before any callback fires, because the see-more lambda and the load-more
        // callback read this field.
        brandInfo = t.getBrandInfo();
        String url = t.getBrandIcon();
        Glide.with(binding.goodsPicList)
            .load(url)
            .placeholder(R.drawable.main_page_load_default)
            .apply(
                RequestOptions.bitmapTransform(
                    new RoundedCorners(DimenUtils.dpToPx(4f))
                )
            ).into(binding.goodsPicture);

        TextView title = binding.title;
        title.setText(t.getBrandName().toString());
        // Names flagged by isMoWord switch the title to the EUDC typeface.
        if (t.getBrandName().isMoWord()) {
            Context context = itemView.getContext();
            title.setTypeface(EudcFont.loadEudcTypeface(context));
        }

        // Each bind creates new listeners, each with its own LongRef, so every button keeps an
        // independent 700 ms debounce clock that starts over when the holder is rebound.
        binding.pin.setOnClickListener(new BrandItemClickListener(new Ref.LongRef(), 700L, this, t));

        binding.trashCan.setOnClickListener(new BrandTitleClickListener(new Ref.LongRef(), 700L, this, t));

        binding.brandDelete.setOnClickListener(new BrandCardClickListener(new Ref.LongRef(), 700L, t, this));

        // Handle the ActionResult case
        ActionResult result = t.getMoreAction();
        // Cleared when there is no more-action, so a recycled holder cannot fire the previous
        // brand's action.
        if (result != null) {
            binding.actionArea.setOnClickListener(new BrandActionClickListener(new Ref.LongRef(), 700L, t, this, result));
        } else {
            binding.actionArea.setOnClickListener(null);
        }

        // 動作區域（活動 trigger）
        if (t.getBrandActivity().isEmpty()) {
            // Zero activities hide both rows, see-more and the divider. One activity shows only
            // the first row. Two or more show both rows.
            ViewUtils.gone(binding.brandActivity1.getRoot());
            ViewUtils.gone(binding.brandActivity2.getRoot());
            ViewUtils.gone(binding.seeMore);
            ViewUtils.gone(binding.secondDivider);
        } else if (t.getBrandActivity().size() == 1) {
            RegisterGiftViewHolderHelper.INSTANCE.bindBrandActivity(
                itemView,
                binding.brandActivity1,
                () -> {
                    onActivityClick.invoke(t.getFirstActivityAction());
                    return Unit.INSTANCE;
                },
                t.getFirstTag().getGetContent(),
                t.getFirstTag().getGetTextColor(),
                t.getFirstTag().getGetBgColor(),
                t.getFirstActivities()
            );

            ViewUtils.gone(binding.brandActivity2.getRoot());

            ViewUtils.gone(binding.seeMore);
            ViewUtils.visible(binding.secondDivider);
        } else {
            RegisterGiftViewHolderHelper.INSTANCE.bindBrandActivity(
                itemView,
                binding.brandActivity1,
                () -> {
                    onActivityClick.invoke(t.getFirstActivityAction());
                    return Unit.INSTANCE;
                },
                t.getFirstTag().getGetContent(),
                t.getFirstTag().getGetTextColor(),
                t.getFirstTag().getGetBgColor(),
                t.getFirstActivities()
            );

            RegisterGiftViewHolderHelper.INSTANCE.bindBrandActivity(
                itemView,
                binding.brandActivity2,
                () -> {
                    onActivityClick.invoke(t.getSecondActivityAction());
                    return Unit.INSTANCE;
                },
                t.getSecondTag().getGetContent(),
                t.getSecondTag().getGetTextColor(),
                t.getSecondTag().getGetBgColor(),
                t.getSecondActivities()
            );

            TextView tvSeeMore = binding.seeMore;
            // 大於 2 才會顯示「查看更多」的按鈕。
            if (t.getBrandLayerActivity().size() > 2) {
                // Uses brandLayerActivity, a separate list from brandActivity. For example, two
                // card activities with three layered ones still show the button.
                ViewUtils.visible(tvSeeMore);
            } else {
                ViewUtils.gone(tvSeeMore);
            }
            // The listener is attached even while the button is gone, but it only receives clicks
            // when the button is visible.
            tvSeeMore.setOnClickListener(new SeeMoreClickListener(new Ref.LongRef(), 700L, this, t, tvSeeMore));
            ViewUtils.visible(binding.secondDivider);
        }

        // Order matters. updateGoodsList submits the goods rows first, and for an inactive brand
        // the not-for-sale row is submitted after them and replaces them.
        updateUi(t);
        updateGoodsList(t, t.getMoreAction());

        if (!t.isBrandActive()) {
            showEmptyMessage(t.getNoGoodsMessage());
            ViewUtils.visible(binding.notForSaleGroup);
        } else {
            ViewUtils.gone(binding.notForSaleGroup);
        }
    }

    public final TrackBrandInfoBinding getBinding() {
        return binding;
    }

    public final Function2 getBrandGoodsLoadMore() {
        return brandGoodsLoadMore;
    }

    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final Function1 getPagerSwiperListener() {
        return pagerSwiperListener;
    }

    public final void updateUi(TrackBrandState.BrandInfo brandInfo) {
        boolean isEditMode = brandInfo.isEditModeEnabled();
        binding.pin.setImageResource(
            brandInfo.isPinned()
                ? R.drawable.ic_track_brand_pinned
                : R.drawable.ic_track_brand_unpin
        );

        AppCompatCheckBox checkbox = binding.checkbox;
        // Detached before setChecked so that restoring the bound state does not report a follow
        // change. Reattached afterwards to catch changes from the user and from the toggle
        // listeners.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(brandInfo.isSelectedItem());
        checkbox.setOnCheckedChangeListener((button, isChecked) ->
            clickListener.onBrandFollowChanged(brandInfo.getBrandCode(), isChecked)
        );
        // Edit mode makes pin and trash invisible rather than gone, so they keep their space. It
        // also shows a full-card overlay that toggles the checkbox.
        if (isEditMode) {
            ViewUtils.visible(checkbox);
            ViewUtils.invisible(binding.trashCan);
            ViewUtils.invisible(binding.pin);

            View viewCardClick = binding.cardClick;
            ViewUtils.visible(viewCardClick);
            viewCardClick.setOnClickListener(new CardToggleClickListener(new Ref.LongRef(), 700L, this, brandInfo));

            binding.notForSale.setOnClickListener(new PinToggleClickListener(new Ref.LongRef(), 700L, this, brandInfo));
        } else {
            ViewUtils.gone(checkbox);

            // Outside edit mode, an inactive brand hides pin and trash while keeping their space.
            if (!brandInfo.isBrandActive()) {
                ViewUtils.invisible(binding.pin);
                ViewUtils.invisible(binding.trashCan);
            } else {
                ViewUtils.visible(binding.pin);
                ViewUtils.visible(binding.trashCan);
            }

            ViewUtils.gone(binding.cardClick);
        }
    }

    public final void showEmptyMessage(String message) {
        adapter.submitList(Collections.singletonList(new TrackBrandGoodsState.NotForSale(message)));
    }

    /**
     * Builds the goods rows from the brand's result. A null brand or null result is treated like
     * an empty list.
     */
    public final void updateGoodsList(TrackBrandState.BrandInfo brand, ActionResult moreAction) {
        TrackBrandGoodsResult.GoodsList resultList = brand != null ? brand.getResultList() : null;
        String noGoodsMessage = resultList != null ? resultList.getNoGoodsMessage() : null;
        // A non-empty no-goods message takes priority over any goods: the scrollbar is hidden, the
        // message row is shown, and canLoadMore and loadedCount keep their old values.
        if (NullOrEmptyExtKt.isNotNullOrEmpty(noGoodsMessage)) {
            ViewUtils.gone(binding.scrollbar);
            showEmptyMessage(noGoodsMessage == null ? "" : noGoodsMessage);
            return;
        }

        List<TrackBrandGoodsResult.TalleZo> goodsList = resultList != null ? resultList.getGoodsList() : null;
        // Returns without submitting, so whatever the strip showed before, such as the
        // placeholders from bindBrand, remains.
        if (goodsList == null || goodsList.isEmpty()) {
            ViewUtils.gone(binding.scrollbar);
            return;
        }

        // Reaching this point implies brand and resultList are non-null, since the non-empty goods
        // list came from them.
        List<TrackBrandGoodsState> items = new ArrayList<>();
        for (TrackBrandGoodsResult.TalleZo goods : goodsList) {
            items.add(new TrackBrandGoodsState.Goods(goods));
        }
        // For example, 20 goods with canLoadMore true give 21 rows ending in the Empty footer, and
        // loadedCount becomes 21. With canLoadMore false and a more-action, the footer is SeeMore
        // instead.
        canLoadMore = resultList.getCanLoadMore();
        if (canLoadMore) {
            List<TrackBrandGoodsResult.TalleZo> loadedGoods = resultList.getGoodsList();
            if (loadedGoods != null) {
                loadedCount = loadedGoods.size() + 1;
            }
            items.add(TrackBrandGoodsState.Empty.INSTANCE);
        } else if (moreAction != null) {
            items.add(new TrackBrandGoodsState.SeeMore(moreAction));
        }
        RecyclerView recyclerView = binding.goodsPicList;
        // A new listener is registered on every update, and each one removes itself after its
        // first measured layout.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
            new GoodsListLayoutListener(recyclerView, this, items)
        );
        // A refresh submits the rows as they are and resets the load-more listener. Otherwise the
        // layout manager's state is saved now and restored after the list is committed, which
        // keeps the horizontal scroll position.
        if (brand.isRefreshing()) {
            adapter.submitList(items);
            loadMoreListener.reset();
        } else {
            RecyclerView.LayoutManager manager = binding.goodsPicList.getLayoutManager();
            Parcelable layoutKeepingState = manager != null ? manager.onSaveInstanceState() : null;
            adapter.submitList(items, () -> restoreLayoutState(layoutKeepingState));
        }
    }

    private void restoreLayoutState(Parcelable layoutKeepingState) {
        RecyclerView.LayoutManager manager = binding.goodsPicList.getLayoutManager();
        if (manager != null) {
            manager.onRestoreInstanceState(layoutKeepingState);
        }
    }
}
