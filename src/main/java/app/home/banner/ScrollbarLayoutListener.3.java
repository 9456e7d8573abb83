package app.home.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import app.goods2.HomePageItemWrapper;

import app.view.ViewUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot layout listener that decides, once the card background has a size, whether the goods
 * list needs a scrollbar.
 */
public final class ScrollbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GoodsCardViewHolder2 $holder;
    public final HomePageItemWrapper $item;
    public final View $view;

    public ScrollbarLayoutListener(View view, HomePageItemWrapper homePageItemWrapper, GoodsCardViewHolder2 goodsCardViewHolder2) {
        this.$view = view;
        this.$item = homePageItemWrapper;
        this.$holder = goodsCardViewHolder2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Layout passes before the view has a non-zero size are ignored, and the listener stays
        // registered until one arrives.
        if (this.$view.getMeasuredWidth() <= 0 || this.$view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removing the listener first makes the check run only once per registration.
        this.$view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The cast requires $view to be a ConstraintLayout; the holder passes cardBgLayout.
        ConstraintLayout layout = (ConstraintLayout) this.$view;
        // The scrollbar is only shown when items lie beyond the last visible position
        if (CollectionsKt.getLastIndex(this.$item.getContentInfoList()) > GoodsCardViewHolder2.access$getLayoutManager$p(this.$holder).g()) {
            RecyclerViewScrollbar scrollbar = GoodsCardViewHolder2.access$getBinding(this.$holder).scrollbar;
            Intrinsics.checkNotNullExpressionValue(scrollbar, "binding.scrollbar");
            ViewUtils.visible(scrollbar);
            RecyclerViewScrollbar recyclerViewScrollbar = GoodsCardViewHolder2.access$getBinding(this.$holder).scrollbar;
            RecyclerView recyclerView = GoodsCardViewHolder2.access$getBinding(this.$holder).goodsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.goodsRecycler");
            recyclerViewScrollbar.attachTo(recyclerView);
            return;
        }
        RecyclerViewScrollbar scrollbar = GoodsCardViewHolder2.access$getBinding(this.$holder).scrollbar;
        Intrinsics.checkNotNullExpressionValue(scrollbar, "binding.scrollbar");
        // Invisible rather than gone, so the scrollbar keeps its layout space in both branches.
        ViewUtils.invisible(scrollbar);
    }
}
