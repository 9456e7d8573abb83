/*
 * Decides, once the card has been laid out, whether its scrollbar is shown and attached to the
 * brand new arrival list. It uses the holder's binding and layout manager and the item list
 * captured at bind time.
 */
package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrandNewArrivalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final List list;
    public final BrandNewArrivalCardHolder holder;

    public BrandNewArrivalLayoutListener(View view, List list, BrandNewArrivalCardHolder brandNewArrivalCardHolder) {
        this.view = view;
        this.list = list;
        this.holder = brandNewArrivalCardHolder;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes that come before the view has a measured size are skipped, and the
        // listener stays registered for the next pass.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The scrollbar is only shown when the list reaches past the layout manager's position.
        if (CollectionsKt.getLastIndex(list) > holder.layoutManager.findLastVisibleItemPosition()) {
            RecyclerViewScrollbar scrollbar = holder.binding.scrollbar;
            ViewUtils.show(scrollbar);
            holder.binding.scrollbar.attachTo(holder.binding.bigcardRecycler);
            return;
        }
        RecyclerViewScrollbar scrollbar2 = holder.binding.scrollbar;
        ViewUtils.hide(scrollbar2);
    }
}
