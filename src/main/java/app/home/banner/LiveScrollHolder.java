/*
 * View holder for a horizontal row of content cards. The constructor wires a HomeCardAdapter to
 * the click callback and attaches it with a horizontal layout manager, a spacing decoration and
 * the shared view pool. Each bind wraps every content result in a ContentInfoItem. When the main
 * info has a more action, an ActionResultItem is appended last. The holder then sets the adapter's
 * category from the main info, submits the list, scrolls back to the start once applied, styles
 * the container and reports the mdiv.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveCardBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.HomeCardAdapter;
import goods.video.items.ActionResultItem;
import goods.video.items.ContentInfoItem;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.ui.spacing.ListSpacingDecoration;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LiveScrollHolder extends BaseViewHolder {
    public final HomeCardAdapter adapter;
    /**
     * Lazily created binding; the constructor reads it, so it is ready before any bind.
     */
    public final kotlin.Lazy binding$delegate;
    public final View containerView;
    public final LinearLayoutManager layoutManager;
    public final kotlin.jvm.functions.Function1 onActionClick;
    public final kotlin.jvm.functions.Function1 impressListener;
    public final RecyclerView.RecycledViewPool viewPool;

    /**
     * All four arguments are checked non-null before any field is set.
     */
    public LiveScrollHolder(RecyclerView.RecycledViewPool viewPool, kotlin.jvm.functions.Function1 onActionClick, kotlin.jvm.functions.Function1 impressListener, View containerView) {
        super(containerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.viewPool = viewPool;
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // Reads containerView through getContainerView, which works because that field is assigned
        // before the binding is first read.
        final class BindingInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final LiveCardBinding invoke() {
                return LiveCardBinding.bind(LiveScrollHolder.this.getContainerView());
            }
        }
        this.binding$delegate = kotlin.LazyKt.lazy(new BindingInitializer());
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter();
        homeCardAdapter.setOnActionClick(onActionClick);
        this.adapter = homeCardAdapter;
        // The layout manager takes its context from the container view; it lays cards out left to
        // right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        this.layoutManager = linearLayoutManager;
        LiveCardBinding binding = getBinding();
        RecyclerView recyclerView = binding.livecardRecycler;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        // Added once here, so rebinding does not stack decorations.
        recyclerView.addItemDecoration(new ListSpacingDecoration());
        // Shares the pool passed in, so card views can be reused across holders given the same
        // pool.
        recyclerView.setRecycledViewPool(this.viewPool);
    }

    public final LiveCardBinding getBinding() {
        return (LiveCardBinding) this.binding$delegate.getValue();
    }

    /**
     * Submit callback target: returns the row to position 0 after a new list is applied.
     */
    public static final void resetScroll(LiveScrollHolder liveScrollHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveScrollHolder, "this$0");
        liveScrollHolder.getBinding().livecardRecycler.scrollToPosition(0);
    }

    @Override
    public void bind(int position, Object item) {
        // Casts the item; only HomePageItemWrapper values are accepted.
        bindItem(position, (HomePageItemWrapper) item);
    }

    public View getContainerView() {
        return this.containerView;
    }

    public void bindItem(int position, HomePageItemWrapper homePageItemWrapper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homePageItemWrapper, "t");
        List<ContentInfoResult> contentList = homePageItemWrapper.getContentInfoList();
        // The initial capacity is contentList's size, with 10 as the default when it is not a
        // collection.
        Collection goods = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contentList, 10));
        for (ContentInfoResult result : contentList) {
            // Every result gets the same constant second argument.
            goods.add(new ContentInfoItem(result, 3322092));
        }
        // A mutable copy so the more item can be appended.
        List items = kotlin.collections.CollectionsKt.toMutableList(goods);
        if (homePageItemWrapper.getMainInfoResult().getMoreAction() != null) {
            ActionResult moreAction = homePageItemWrapper.getMainInfoResult().getMoreAction();
            if (moreAction == null) {
                moreAction = new ActionResult();
            }
            // Appended after all content, so 3 results with a more action give 4 items, the action
            // last.
            items.add(new ActionResultItem(moreAction));
        }
        // Set before submitList, so the new items bind with this category.
        this.adapter.setCategoryId(homePageItemWrapper.getMainInfoResult().getContentTitleActiveType());
        // The scroll reset waits until the list is applied.
        this.adapter.submitList(items, () -> resetScroll(this));
        AdImageBinder binder = AdImageBinder.INSTANCE;
        ConstraintLayout constraintLayout = getBinding().container;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.container");
        // Background color and spacer visibility come from the main info, as in the banner strip
        // holder.
        binder.applyBackgroundColor(constraintLayout, homePageItemWrapper.getMainInfoResult().getColumnBgColor());
        View view = getBinding().underSpace;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        binder.setVisibilityByFlag(view, homePageItemWrapper.getMainInfoResult().getUnderSpace());
        View container = getContainerView();
        ViewAccessibilityUtils.setAccessibleDescription(container, homePageItemWrapper.getMainInfoResult().getColumnType());
        String mdiv = homePageItemWrapper.getMainInfoResult().getMdiv();
        // A null mdiv becomes an empty string before reaching the listener.
        this.impressListener.invoke(mdiv == null ? "" : mdiv);
    }
}
