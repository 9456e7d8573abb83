package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import app.goods2.HomePageItemWrapper;

import kotlin.collections.CollectionsKt;

import viewutils.ViewUtils;

/**
 * GlobalLayoutListener 實現 (用於滾動條)
 */
public final class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final HomePageItemWrapper wrapper;
    public final BigCardViewHolder4 holder;

    public ScrollbarLayoutListener(View view, HomePageItemWrapper wrapper, BigCardViewHolder4 holder) {
        this.view = view;
        this.wrapper = wrapper;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            ConstraintLayout layout = (ConstraintLayout) view;

            // The scrollbar is shown only when the last ad index is greater than the value of g().
            // An empty ad list gives a last index of -1.
            if (CollectionsKt.getLastIndex(wrapper.getAdInfoList()) > holder.getLayoutManagerOf(holder).g()) {
                RecyclerViewScrollbar scrollbar = holder.getBindingOf(holder).scrollbar;
                ViewUtils.show(scrollbar);

                holder.getBindingOf(holder).scrollbar.attachTo(holder.getBindingOf(holder).bigcardRecycler);
            } else {
                // The scrollbar is hidden explicitly so a reused holder does not keep a scrollbar
                // from an earlier row.
                ViewUtils.hide(holder.getBindingOf(holder).scrollbar);
            }
        }
    }
}
