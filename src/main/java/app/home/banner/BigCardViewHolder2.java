/*
 * Binds a home-page big card: a horizontal list of ad banners whose height is fixed from the
 * screen width, plus a background colour, an under-space flag, an accessibility description and an
 * impression callback. The constructor wires the adapter, layout manager and shared view pool
 * once. Each bindCard submits the wrapper's ad list, resets to the first card, and registers a
 * BigCardLayoutListener that later shows or hides the scrollbar. The binding is created lazily
 * from containerView but is first read inside the constructor itself.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigCardRecycleBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.AdBannerAdapter;
import app.home.common.AdImageBinder;
import app.intent.DeviceIdProvider;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.ui.spacing.EdgeSpacingDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Big card ViewHolder：橫向輪播卡片，列表高度依螢幕寬度計算，卡片多於一張時顯示 scrollbar。
 */
public final class BigCardViewHolder2 extends BaseViewHolder {

    public final View containerView;
    /**
     * Supplied by the caller and installed on bigcardRecycler, so banner item views can be reused
     * by any other list given the same pool.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public final Function1 actionListener;
    public final Function1 impressListener;

    public final Lazy binding;
    public final AdBannerAdapter bankAdapter;
    public final LinearLayoutManager layoutManager;

    public BigCardViewHolder2(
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
        this.containerView = containerView;
        this.viewPool = viewPool;
        this.actionListener = onActionClick;
        this.impressListener = impressListener;

        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final BigCardRecycleBinding invoke() {
                return BigCardRecycleBinding.bind(containerView);
            }
        });
        this.bankAdapter = new AdBannerAdapter("bank");
        this.bankAdapter.setOnActionClick(onActionClick);
        this.layoutManager = new LinearLayoutManager(containerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Lets the outer list prefetch two banners when this row is about to come into view, and
        // hands the children back to the pool when the row is detached.
        layoutManager.setInitialPrefetchItemCount(2);
        layoutManager.setRecycleChildrenOnDetach(true);

        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The height is half of 67% of the screen width, truncated twice: a 1080 px screen gives
        // (int) 723.6 = 723, then 723 / 2 = 361 px.
        int width = (int) (
                DeviceIdProvider.instance.getScreenWidth(context) * 0.67);
        RecyclerView bigcardRecycler = getBinding().bigcardRecycler;
        ViewGroup.LayoutParams lp = bigcardRecycler.getLayoutParams();
        lp.height = width / 2;

        bigcardRecycler.setHasFixedSize(true);
        bigcardRecycler.setLayoutManager(layoutManager);
        bigcardRecycler.setAdapter(bankAdapter);
        bigcardRecycler.addItemDecoration(new EdgeSpacingDecoration());
        bigcardRecycler.setRecycledViewPool(viewPool);
    }

    /**
     * Static accessor that BigCardLayoutListener uses to reach the lazily built binding.
     */
    public static final BigCardRecycleBinding getBindingFrom(BigCardViewHolder2 holder) {
        return holder.getBinding();
    }

    @Override
    public void bind(int position, Object t) {
        bindCard(position, (HomePageItemWrapper) t);
    }

    public void bindCard(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The scroll back to the first card is passed to submitList as its callback rather than
        // called directly, which ties it to the list update, so a reused row starts at card 0.
        bankAdapter.submitList(t.getAdInfoList(), () -> layoutManager.scrollToPositionWithOffset(0, 0));

        View contentLayout = getBinding().ctlContent;
        // A listener is registered on every bind; each one removes itself after its first measured
        // layout.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new BigCardLayoutListener(contentLayout, t, this)
        );

        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(getBinding().ctlContent, "binding.ctlContent");
        adImageBinder.applyBackgroundColor(getBinding().ctlContent, t.getMainInfoResult().getColumnBgColor());

        Intrinsics.checkNotNullExpressionValue(getBinding().underSpace, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(getBinding().underSpace, t.getMainInfoResult().getUnderSpace());

        ViewAccessibilityUtils.setAccessibleDescription(itemView, t.getMainInfoResult().getColumnType());

        Function1 listener = impressListener;
        // A null mdiv is reported as an empty string, so the impression callback is invoked
        // exactly once per bind.
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        listener.invoke(mdiv);
    }

    public final BigCardRecycleBinding getBinding() {
        return (BigCardRecycleBinding) binding.getValue();
    }

    public View getContainerView() {
        return containerView;
    }
}
