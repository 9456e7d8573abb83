/*
 * Binds one home-page row that shows a horizontal, scrollable list of ad cards inside a card
 * layout. The constructor sets up a nested RecyclerView with its own adapter and a horizontal
 * layout manager, and uses a view pool passed in from outside. bindCard submits the row's ad list,
 * scrolls back to the first card and registers a ScrollbarLayoutListener. That listener later
 * reads this holder's binding and layout manager through the static accessors. Each bind also
 * applies the column colour, the under-space flag and an accessibility description, and reports
 * the row's mdiv to the impression callback.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigCardRecycleBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.AdBannerAdapter;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.ui.spacing.ColumnSpacingDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BigCardViewHolder extends BaseViewHolder {
    /**
     * Pool passed in from outside, so card views can be reused by every nested list that is given
     * the same pool.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private final Function1 onActionClick;
    private final Function1 impressListener;
    private final View containerView;
    /**
     * Bound from containerView on the first getBinding() call; the constructor reads it, so
     * binding happens during construction.
     */
    private final Lazy binding;
    private final AdBannerAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public BigCardViewHolder(
        RecyclerView.RecycledViewPool viewPool,
        Function1 onActionClick,
        Function1 impressListener,
        View containerView
    ) {
        super(containerView);
        Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.viewPool = viewPool;
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        binding = LazyKt.lazy(new BindingInitializer());

        AdBannerAdapter adapter2 = new AdBannerAdapter("scroll");
        // Card clicks go to the same onActionClick callback the holder was given.
        adapter2.setOnActionClick(onActionClick);
        adapter = adapter2;
        // reverseLayout is false, so cards run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Tells RecyclerView prefetch how many cards to prepare when this nested list is about to
        // come into view inside the outer list.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        // When the nested list detaches from the window, its cards go back to the shared pool,
        // where other holders can reuse them.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        layoutManager = linearLayoutManager;

        final RecyclerView bigcardRecycler = getBinding().bigcardRecycler;
        // Declares that the list's size does not depend on adapter contents, so list updates do
        // not force a relayout of the row.
        bigcardRecycler.setHasFixedSize(true);
        bigcardRecycler.setLayoutManager(linearLayoutManager);
        bigcardRecycler.setAdapter(adapter);
        bigcardRecycler.addItemDecoration(
            new ColumnSpacingDecoration(
                DimenUtils.dpToPxByXdpi(getContainerView().getContext(), 12),
                0,
                DimenUtils.dpToPxByXdpi(getContainerView().getContext(), 12)
            )
        );
        bigcardRecycler.setRecycledViewPool(viewPool);
    }

    @Override
    public void bind(int position, Object obj) {
        bindCard(position, (HomePageItemWrapper) obj);
    }

    public void bindCard(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The callback scrolls back to the first card, so a reused holder does not keep the scroll
        // offset of the row it showed before.
        adapter.submitList(t.getAdInfoList(), new Runnable() {
            public final void run() {
                BigCardViewHolder.scrollToTop(BigCardViewHolder.this);
            }
        });
        final ConstraintLayout contentLayout = getBinding().ctlContent;
        // Added on every bind; the listener removes itself after the first layout with a non-zero
        // size, then shows or hides the scrollbar.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ScrollbarLayoutListener(contentLayout, t, this)
        );
        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout constraintLayout = getBinding().ctlContent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.ctlContent");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view = getBinding().underSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(view, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(this.itemView, t.getMainInfoResult().getColumnType());
        // Called on each bind with the row's mdiv, or with an empty string when it is null.
        Function1 function1 = impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    private final BigCardRecycleBinding getBinding() {
        return (BigCardRecycleBinding) binding.getValue();
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * Static accessors that let ScrollbarLayoutListener reach the private binding and layout
     * manager.
     */
    public static final BigCardRecycleBinding getBindingFrom(BigCardViewHolder bigCardViewHolder) {
        return bigCardViewHolder.getBinding();
    }

    public static final LinearLayoutManager getLayoutManagerFrom(BigCardViewHolder bigCardViewHolder) {
        return bigCardViewHolder.layoutManager;
    }

    public static final void scrollToTop(BigCardViewHolder bigCardViewHolder) {
        Intrinsics.checkNotNullParameter(bigCardViewHolder, "this$0");
        bigCardViewHolder.getBinding().bigcardRecycler.scrollToPosition(0);
    }

    class BindingInitializer extends Lambda<BigCardRecycleBinding> implements Function0<BigCardRecycleBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final BigCardRecycleBinding invoke() {
            return BigCardRecycleBinding.bind(getContainerView());
        }
    }

}
