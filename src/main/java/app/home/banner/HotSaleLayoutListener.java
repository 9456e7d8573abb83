/*
 * Runs once, after the hot-sale card first gets a measured size. It shows and attaches the
 * scrollbar only if some groups lie beyond the last visible one, and hides it otherwise.
 */
package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import app.goods2.HomePageItemWrapper;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import kotlin.collections.CollectionsKt;

public final class HotSaleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final HomePageItemWrapper wrapper;
    public final HotSaleCardHolder holder;

    public HotSaleLayoutListener(View view, HomePageItemWrapper homePageItemWrapper, HotSaleCardHolder hotSaleCardHolder) {
        this.view = view;
        this.wrapper = homePageItemWrapper;
        this.holder = hotSaleCardHolder;
    }

    @Override
    public void onGlobalLayout() {
        // Zero-size passes are ignored, and the listener stays registered until a sized layout
        // arrives.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The scrollbar is only shown when the list reaches past the layout manager's position.
        if (CollectionsKt.getLastIndex(wrapper.getContentInfoGroupList()) > holder.layoutManager.findLastVisibleItemPosition()) {
            RecyclerViewScrollbar scrollbar = holder.binding.scrollbar;
            ViewUtils.show(scrollbar);
            holder.binding.scrollbar.attachTo(holder.binding.bigcardRecycler);
            return;
        }
        RecyclerViewScrollbar scrollbar2 = holder.binding.scrollbar;
        ViewUtils.hide(scrollbar2);
    }
}
