package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import app.goods2.HomePageItemWrapper;

import cb0.q_2;

import pa0.s_2;

import util.ViewUtils;

// Shows the scrollbar once laid out, only when the goods do not all fit.
public final class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdGoodsViewHolder holder;
    public final HomePageItemWrapper item;
    public final View view;

    public ScrollbarLayoutListener(View view, HomePageItemWrapper homePageItemWrapper, AdGoodsViewHolder adGoodsViewHolder) {
        this.view = view;
        this.item = homePageItemWrapper;
        this.holder = adGoodsViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Compares the number of content entries with the layout manager's value. Only a
            // larger count shows the scrollbar and attaches it to the goods list.
            if (s_2.m(this.item.getContentInfoList()) > AdGoodsViewHolder.access$getLayoutManager$p(this.holder).g()) {
                RecyclerViewScrollbar recyclerViewScrollbar = AdGoodsViewHolder.access$getBinding$p(this.holder).scrollbar;
                q_2.g(recyclerViewScrollbar, "binding.scrollbar");
                ViewUtils.show(recyclerViewScrollbar);
                RecyclerViewScrollbar recyclerViewScrollbar2 = AdGoodsViewHolder.access$getBinding$p(this.holder).scrollbar;
                RecyclerView recyclerView = AdGoodsViewHolder.access$getBinding$p(this.holder).rvMultiGoods;
                q_2.g(recyclerView, "binding.rvMultiGoods");
                recyclerViewScrollbar2.attachTo(recyclerView);
                // Returning here keeps the hide branch below from undoing the show.
                return;
            }
            RecyclerViewScrollbar recyclerViewScrollbar3 = AdGoodsViewHolder.access$getBinding$p(this.holder).scrollbar;
            q_2.g(recyclerViewScrollbar3, "binding.scrollbar");
            ViewUtils.hide(recyclerViewScrollbar3);
        }
    }
}
