/*
 * Decides after layout whether a horizontal row needs its scrollbar. It compares the last index of
 * the bound list with the last position the holder's layout manager shows. Each constructor fills
 * exactly one holder field. onGlobalLayout checks them in the order BigCardViewHolder4,
 * GoodsCardViewHolder2, AdGoodsViewHolder, then falls back to the BigCardViewHolder field, and
 * reaches each holder's private views through its static accessors. The listener waits for a
 * measured size and then unregisters itself, so each registration acts once.
 */
package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.goods2.HomePageItemWrapper;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

/**
 * Shows or hides the holder's scrollbar after the first real layout. It uses the list captured
 * at bind time. One listener per holder kind: the big cards (BigCardViewHolder, BigCardViewHolder4)
 * compare the ads, the goods rows (GoodsCardViewHolder2, AdGoodsViewHolder) the goods.
 */
public final class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The observed view: its size is checked and the listener is removed from its tree observer.
     */
    private final View view;
    private final HomePageItemWrapper item;
    /**
     * At most one of these four is set, by whichever constructor was called; the others stay null.
     */
    private BigCardViewHolder holder;
    private BigCardViewHolder4 holder4;
    private GoodsCardViewHolder2 goodsHolder;
    private AdGoodsViewHolder adGoodsHolder;

    public ScrollbarLayoutListener(final View view, HomePageItemWrapper item, BigCardViewHolder bigCardViewHolder) {
        this.view = view;
        this.item = item;
        this.holder = bigCardViewHolder;
    }

    public ScrollbarLayoutListener(View view, HomePageItemWrapper wrapper, BigCardViewHolder4 holder) {
        this.view = view;
        this.item = wrapper;
        this.holder4 = holder;
    }

    public ScrollbarLayoutListener(View view, HomePageItemWrapper homePageItemWrapper, GoodsCardViewHolder2 goodsCardViewHolder2) {
        this.view = view;
        this.item = homePageItemWrapper;
        this.goodsHolder = goodsCardViewHolder2;
    }

    public ScrollbarLayoutListener(View view, HomePageItemWrapper homePageItemWrapper, AdGoodsViewHolder adGoodsViewHolder) {
        this.view = view;
        this.item = homePageItemWrapper;
        this.adGoodsHolder = adGoodsViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes before the view has a width and height are skipped and the listener stays
        // registered, so visible positions are read only once the row has a size.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removed before acting, so later layouts of this view do not run this instance again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (holder4 != null) {
            // The scrollbar is shown only when the last ad index is greater than the last visible
            // position. An empty ad list gives a last index of -1.
            if (CollectionsKt.getLastIndex(item.getAdInfoList()) > BigCardViewHolder4.getLayoutManagerOf(holder4).findLastVisibleItemPosition()) {
                RecyclerViewScrollbar scrollbar = BigCardViewHolder4.getBindingOf(holder4).scrollbar;
                ViewUtils.show(scrollbar);
                scrollbar.attachTo(BigCardViewHolder4.getBindingOf(holder4).bigcardRecycler);
            } else {
                // Hidden explicitly so a reused holder does not keep a scrollbar from an earlier row.
                ViewUtils.hide(BigCardViewHolder4.getBindingOf(holder4).scrollbar);
            }
            return;
        }
        if (goodsHolder != null) {
            // Goods rows compare the content list instead of the ad list, and here the scrollbar
            // is toggled with visible and invisible instead of show and hide.
            if (CollectionsKt.getLastIndex(item.getContentInfoList()) > GoodsCardViewHolder2.access$getLayoutManager$p(goodsHolder).findLastVisibleItemPosition()) {
                RecyclerViewScrollbar scrollbar = GoodsCardViewHolder2.access$getBinding(goodsHolder).scrollbar;
                ViewUtils.visible(scrollbar);
                scrollbar.attachTo(GoodsCardViewHolder2.access$getBinding(goodsHolder).goodsRecycler);
            } else {
                ViewUtils.invisible(GoodsCardViewHolder2.access$getBinding(goodsHolder).scrollbar);
            }
            return;
        }
        if (adGoodsHolder != null) {
            if (CollectionsKt.getLastIndex(item.getContentInfoList()) > AdGoodsViewHolder.access$getLayoutManager$p(adGoodsHolder).findLastVisibleItemPosition()) {
                RecyclerViewScrollbar scrollbar = AdGoodsViewHolder.access$getBinding$p(adGoodsHolder).scrollbar;
                ViewUtils.show(scrollbar);
                scrollbar.attachTo(AdGoodsViewHolder.access$getBinding$p(adGoodsHolder).rvMultiGoods);
            } else {
                ViewUtils.hide(AdGoodsViewHolder.access$getBinding$p(adGoodsHolder).scrollbar);
            }
            return;
        }
        // Show the scrollbar only when not all items fit on screen
        if (CollectionsKt.getLastIndex(item.getAdInfoList()) >
            BigCardViewHolder.getLayoutManagerFrom(holder).findLastVisibleItemPosition()) {
            // Reached when the last ad index is past the last visible position. For example, 6 ads
            // have last index 5, and if positions 0 to 2 are shown, 5 > 2 and the scrollbar is
            // shown and attached. findLastVisibleItemPosition returns -1 when nothing is laid out,
            // so a non-empty list then counts as overflowing.
            RecyclerViewScrollbar recyclerViewScrollbar = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
            ViewUtils.show(recyclerViewScrollbar);
            RecyclerViewScrollbar recyclerViewScrollbar2 = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            RecyclerView recyclerView = BigCardViewHolder.getBindingFrom(holder).bigcardRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bigcardRecycler");
            recyclerViewScrollbar2.attachTo(recyclerView);
        } else {
            // Hidden on this path so a reused holder drops a scrollbar it showed for an earlier,
            // longer list.
            RecyclerViewScrollbar recyclerViewScrollbar3 = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar3, "binding.scrollbar");
            ViewUtils.hide(recyclerViewScrollbar3);
        }
    }
}
