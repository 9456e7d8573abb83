/*
 * Decides whether the big card's scrollbar is shown and attached to its horizontal card list, and
 * waits until the content layout has a real measured size before doing so.
 * BigCardViewHolder2.bindCard registers a new instance on every bind. The listener reads the bound
 * wrapper's ad list and the holder's binding, then unregisters itself, so the check runs once per
 * bind.
 */
package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.goods2.HomePageItemWrapper;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class BigCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentLayout;
    public final HomePageItemWrapper wrapper;
    public final BigCardViewHolder2 holder;

    public BigCardLayoutListener(View contentLayout, HomePageItemWrapper t, BigCardViewHolder2 bigCardViewHolder2) {
        this.contentLayout = contentLayout;
        this.wrapper = t;
        this.holder = bigCardViewHolder2;
    }

    @Override
    public void onGlobalLayout() {

        // 等版面量測完成後才決定 scrollbar 是否顯示
        if (contentLayout.getMeasuredWidth() <= 0 || contentLayout.getMeasuredHeight() <= 0) return;
        // The listener is removed only after a non-zero size is seen; a zero-size pass returns
        // early and leaves it registered for the next layout.
        contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        {
            ConstraintLayout layout = (ConstraintLayout) contentLayout;

            // Two or more ads attach the scrollbar to bigcardRecycler; zero or one ad hides it.
            if (wrapper.getAdInfoList().size() > 1) {
                Intrinsics.checkNotNullExpressionValue(BigCardViewHolder2.getBindingFrom(holder).scrollbar, "binding.scrollbar");
                ViewUtils.show(BigCardViewHolder2.getBindingFrom(holder).scrollbar);

                RecyclerViewScrollbar scrollbar = BigCardViewHolder2.getBindingFrom(holder).scrollbar;
                RecyclerView bigcardRecycler = BigCardViewHolder2.getBindingFrom(holder).bigcardRecycler;
                Intrinsics.checkNotNullExpressionValue(bigcardRecycler, "binding.bigcardRecycler");
                scrollbar.attachTo(bigcardRecycler);
            } else {
                Intrinsics.checkNotNullExpressionValue(BigCardViewHolder2.getBindingFrom(holder).scrollbar, "binding.scrollbar");
                ViewUtils.hide(BigCardViewHolder2.getBindingFrom(holder).scrollbar);

            }
        }

    }
}
