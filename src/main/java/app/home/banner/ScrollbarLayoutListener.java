package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.goods2.HomePageItemWrapper;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

/**
 * Shows or hides the holder's scrollbar after the first real layout. It uses the ad list captured
 * at bind time.
 */
public final class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final HomePageItemWrapper item;
    private final BigCardViewHolder holder;

    public ScrollbarLayoutListener(final View view, HomePageItemWrapper item, BigCardViewHolder bigCardViewHolder) {
        this.view = view;
        this.item = item;
        this.holder = bigCardViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes where the view has zero width or height are ignored. The listener stays
        // registered until a pass with a positive size arrives.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removed before acting, so each registration decides the scrollbar's visibility only
        // once.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Show the scrollbar only when not all items fit on screen
        if (CollectionsKt__CollectionsKt.m(item.getAdInfoList()) >
            BigCardViewHolder.getLayoutManagerFrom(holder).g()) {
            // The scrollbar is made visible and then attached to the inner list so it tracks its
            // scrolling.
            RecyclerViewScrollbar recyclerViewScrollbar = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            Intrinsics.g(recyclerViewScrollbar, "binding.scrollbar");
            ViewUtils.show(recyclerViewScrollbar);
            RecyclerViewScrollbar recyclerViewScrollbar2 = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            RecyclerView recyclerView = BigCardViewHolder.getBindingFrom(holder).bigcardRecycler;
            Intrinsics.g(recyclerView, "binding.bigcardRecycler");
            recyclerViewScrollbar2.attachTo(recyclerView);
        } else {
            RecyclerViewScrollbar recyclerViewScrollbar3 = BigCardViewHolder.getBindingFrom(holder).scrollbar;
            Intrinsics.g(recyclerViewScrollbar3, "binding.scrollbar");
            ViewUtils.hide(recyclerViewScrollbar3);
        }
    }
}
