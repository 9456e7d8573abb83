/*
 * Waits until a carousel row has a real measured size, then decides once whether its horizontal
 * list overflows. If it overflows, the scrollbar is shown and attached; otherwise it is hidden.
 * CarouselViewHolder registers one listener per bind, and the listener removes itself on its first
 * measured pass, so later layouts do not repeat the check.
 */
package app.goods.item;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.home.model.GoodsInfoListWrapper;

import util.ViewUtils;

public final class CarouselLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final GoodsInfoListWrapper wrapper;
    public final CarouselViewHolder holder;

    public CarouselLayoutListener(View view, GoodsInfoListWrapper wrapper, CarouselViewHolder holder) {
        this.view = view;
        this.wrapper = wrapper;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // A zero width or height means the view has not been measured yet. Returning while still
        // registered lets a later layout pass retry.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }

        // Removed before the work because global layout fires on every pass; removing it here
        // keeps the check to one run per registration.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ConstraintLayout layout = (ConstraintLayout) view;

        // Show the scrollbar only when there are more items than the layout manager reports as visible
        boolean overflow = CollectionsKt.getLastIndex(wrapper.toGoodsItems()) >
            CarouselViewHolder.getLayoutManager(holder).findLastVisibleItemPosition();

        // Example: 6 items give a last index of 5; if the last visible position is 3, then 5 > 3
        // and the scrollbar shows. With no visible children the position is -1, so any non-empty
        // list counts as overflow, while an empty list (last index -1) does not.
        if (overflow) {
            RecyclerViewScrollbar scrollbar = CarouselViewHolder.getBinding(holder).scrollbar;
            Intrinsics.checkNotNullExpressionValue(scrollbar, "binding.scrollbar");
            ViewUtils.show(scrollbar);

            RecyclerViewScrollbar attachedScrollbar = CarouselViewHolder.getBinding(holder).scrollbar;
            RecyclerView rvList = CarouselViewHolder.getBinding(holder).rvList;
            Intrinsics.checkNotNullExpressionValue(rvList, "binding.rvList");
            // Attaching happens only in this overflow branch; the else branch only hides the
            // scrollbar.
            attachedScrollbar.attachTo(rvList);
        } else {
            RecyclerViewScrollbar scrollbar = CarouselViewHolder.getBinding(holder).scrollbar;
            Intrinsics.checkNotNullExpressionValue(scrollbar, "binding.scrollbar");
            ViewUtils.hide(scrollbar);
        }
    }
}
