/*
 * View holder for a horizontal banner strip. The constructor builds an AdBannerAdapter, tagged
 * with a fixed string and wired to the click callback, and attaches it with a horizontal layout
 * manager. Each bind shows the scrollbar only for more than four ads, submits the ad list, resets
 * the scroll position once the list is applied, styles the container from the wrapper's main info,
 * and reports the mdiv.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EvleDorListBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.AdBannerAdapter;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

public final class EvleDorHolder extends BaseViewHolder {
    public final AdBannerAdapter adapter;
    /**
     * Binding resolved lazily from containerView; the constructor forces it, so it exists before
     * any bind.
     */
    public final kotlin.Lazy binding$delegate;
    public final kotlin.jvm.functions.Function1 onActionClick;
    public final kotlin.jvm.functions.Function1 impressListener;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.RecycledViewPool viewPool;
    public final View containerView;

    /**
     * All four arguments are checked non-null before use.
     */
    public EvleDorHolder(RecyclerView.RecycledViewPool viewPool, kotlin.jvm.functions.Function1 onActionClick, kotlin.jvm.functions.Function1 impressListener, View containerView) {
        super(containerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.viewPool = viewPool;
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // Reads containerView through the static accessor; containerView is assigned above, before
        // the lazy binding is first read.
        final class BindingInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final EvleDorListBinding invoke() {
                EvleDorListBinding bind = EvleDorListBinding.bind(EvleDorHolder.getContainerView(EvleDorHolder.this));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(containerView)");
                return bind;
            }
        }
        this.binding$delegate = kotlin.LazyKt.lazy(new BindingInitializer());
        // Every ad click from the adapter goes to onActionClick.
        AdBannerAdapter adBannerAdapter = new AdBannerAdapter("living_pay");
        adBannerAdapter.setOnActionClick(onActionClick);
        this.adapter = adBannerAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(containerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Asks the layout manager to prefetch five items when the strip is nested in a scrolling
        // list.
        linearLayoutManager.setInitialPrefetchItemCount(5);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        this.layoutManager = linearLayoutManager;
        // The first getBinding call runs BindingInitializer, so the view binding happens here in
        // the constructor.
        EvleDorListBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        // Size is fixed, so adapter changes do not resize the strip itself.
        recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(this.layoutManager);
        binding.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Static accessor used by the lazy initializer.
     */
    public static final View getContainerView(EvleDorHolder evleDorHolder) {
        return evleDorHolder.containerView;
    }

    public final EvleDorListBinding getBinding() {
        return (EvleDorListBinding) this.binding$delegate.getValue();
    }

    /**
     * Run after submitList applies a list, so a recycled strip starts at its first ad.
     */
    public static final void resetScroll(EvleDorHolder evleDorHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evleDorHolder, "this$0");
        evleDorHolder.getBinding().recyclerView.scrollToPosition(0);
    }

    @Override
    public void bind(int position, Object item) {
        bindItem(position, (HomePageItemWrapper) item);
    }

    public void bindItem(int position, HomePageItemWrapper homePageItemWrapper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homePageItemWrapper, "t");
        // More than four ads shows and attaches the scrollbar; with five it shows, with four or
        // fewer it is hidden.
        if (homePageItemWrapper.getAdInfoList().size() > 4) {
            RecyclerViewScrollbar recyclerViewScrollbar = getBinding().scrollbar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
            ViewUtils.show(recyclerViewScrollbar);
            RecyclerViewScrollbar attachedScrollbar = getBinding().scrollbar;
            RecyclerView recyclerView = getBinding().recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            attachedScrollbar.attachTo(recyclerView);
        } else {
            RecyclerViewScrollbar hiddenScrollbar = getBinding().scrollbar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hiddenScrollbar, "binding.scrollbar");
            ViewUtils.hide(hiddenScrollbar);
        }
        // Scrolling waits for the submit callback so it acts on the new list rather than the old
        // one.
        this.adapter.submitList(homePageItemWrapper.getAdInfoList(), () -> resetScroll(this));
        AdImageBinder binder = AdImageBinder.INSTANCE;
        ConstraintLayout constraintLayout = getBinding().contentLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.contentLayout");
        // Background color and spacer flag both come from the wrapper's main info.
        binder.applyBackgroundColor(constraintLayout, homePageItemWrapper.getMainInfoResult().getColumnBgColor());
        View view = getBinding().underSpace;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        binder.setVisibilityByFlag(view, homePageItemWrapper.getMainInfoResult().getUnderSpace());
        View itemContainer = this.containerView;
        ViewAccessibilityUtils.setAccessibleDescription(itemContainer, homePageItemWrapper.getMainInfoResult().getColumnType());
        String mdiv = homePageItemWrapper.getMainInfoResult().getMdiv();
        // A null mdiv is reported as an empty string, so the listener never receives null.
        this.impressListener.invoke(mdiv == null ? "" : mdiv);
    }
}
