/*
 * Binds a home-page row of content cards in a horizontal RecyclerView. Its view binding is
 * resolved lazily from containerView the first time getBinding is called, and that first call
 * happens inside the constructor. bindData builds the adapter list from the content entries and
 * appends a trailing more-action card when the row has one. It submits that list with a scroll
 * back to the first card, then decides scrollbar visibility after the first measured layout. It
 * also applies background colour and image, the spacer, an accessibility description, and reports
 * the mdiv to impressListener.
 */
package app.home.banner;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.home.common.AdImageBinder;
import app.binding.BigCardRecycleBinding;
import app.ui.spacing.HorizontalSpacingDecoration;
import app.home.adapter.HomeCardAdapter;
import app.goods2.HomePageItemWrapper;
import goods.video.items.ActionResultItem;
import goods.video.items.ContentInfoItem;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import java.util.ArrayList;
import java.util.List;

public final class BigCardViewHolder3 extends BaseViewHolder {
    public final HomeCardAdapter adapter;
    public final Function1 impressListener;
    public final LinearLayoutManager layoutManager;
    public final Function1 onActionClick;
    public final Function1 onVodPlayClick;
    public final RecyclerView.RecycledViewPool viewPool;
    public final View containerView;
    /**
     * Kotlin lazy holder; its BigCardRecycleBinding is created on the first getValue and the same
     * instance is returned afterwards.
     */
    public final Lazy bindingLazy;

    public BigCardViewHolder3(RecyclerView.RecycledViewPool viewPool, Function1 onVodPlayClick, Function1 onActionClick, Function1 impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        Intrinsics.checkNotNullParameter(onVodPlayClick, "onVodPlayClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.viewPool = viewPool;
        this.onVodPlayClick = onVodPlayClick;
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // Binds the container view on first access
        final class BindingLoader extends Lambda implements Function0 {
            public BindingLoader() {
                super(0);
            }

            @Override
            public final BigCardRecycleBinding invoke() {
                return BigCardRecycleBinding.bind(BigCardViewHolder3.this.getContainerView());
            }
        }
        // Must be assigned before the first getBinding call a few lines below, since getBinding
        // reads this field.
        this.bindingLazy = LazyKt.lazy(new BindingLoader());
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter();
        // Goods clicks go to onVodPlayClick and action clicks, including the appended more card,
        // go to onActionClick.
        homeCardAdapter.setOnGoodsClick(onVodPlayClick);
        homeCardAdapter.setOnActionClick(onActionClick);
        this.adapter = homeCardAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        // Prefetches the first two cards when the outer list is about to show this row.
        linearLayoutManager.setInitialPrefetchItemCount(2);
        this.layoutManager = linearLayoutManager;
        // This getBinding call is the one that triggers the lazy bind of containerView.
        RecyclerView recyclerView = getBinding().bigcardRecycler;
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeCardAdapter);
        recyclerView.setRecycledViewPool(viewPool);
    }

    public final BigCardRecycleBinding getBinding() {
        return (BigCardRecycleBinding) this.bindingLazy.getValue();
    }

    /**
     * Used as the commit callback of submitList; it runs only after the new list is applied, so
     * position 0 refers to the new first card.
     */
    public static final void scrollToStart(BigCardViewHolder3 bigCardViewHolder) {
        Intrinsics.checkNotNullParameter(bigCardViewHolder, "this$0");
        bigCardViewHolder.getBinding().bigcardRecycler.scrollToPosition(0);
    }

    @Override
    public void bind(int position, Object item) {
        bindData(position, (HomePageItemWrapper) item);
    }

    public void bindData(int position, final HomePageItemWrapper homePageItemWrapper) {
        Intrinsics.checkNotNullParameter(homePageItemWrapper, "t");
        Iterable<ContentInfoResult> contentInfoList = homePageItemWrapper.getContentInfoList();
        // collectionSizeOrDefault takes the real size of a Collection, otherwise a starting
        // capacity of 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contentInfoList, 10));
        for (ContentInfoResult contentInfoResult : contentInfoList) {
            // Each content entry is wrapped with the same fixed integer second argument.
            arrayList.add(new ContentInfoItem(contentInfoResult, 97536));
        }
        // A mutable copy is needed so the more-action card can be appended after the content
        // cards.
        List items = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        if (homePageItemWrapper.getMainInfoResult().getMoreAction() != null) {
            ActionResult moreAction = homePageItemWrapper.getMainInfoResult().getMoreAction();
            // The getter is read a second time; should that read return null, an empty
            // ActionResult is used in its place. For example, 3 content entries plus a more action
            // give 4 adapter items, with the action last.
            items.add(new ActionResultItem(moreAction == null
                    ? new ActionResult() : moreAction));
        }
        // The row's content-title active type is handed to the adapter as its category id.
        this.adapter.setCategoryId(homePageItemWrapper.getMainInfoResult().getContentTitleActiveType());
        this.adapter.submitList(items, () -> scrollToStart(this));
        final View bgLayout = getBinding().ctlContent;
        bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The size check skips layout passes where ctlContent still measures zero, and the
                // listener removes itself on the first pass that has a size.
                if (bgLayout.getMeasuredWidth() > 0 && bgLayout.getMeasuredHeight() > 0) {
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintLayout constraintLayout = (ConstraintLayout) bgLayout;
                    // Only content entries are counted, not the more card. One entry plus a more
                    // action gives two adapter items but hides the scrollbar, while two entries
                    // show it.
                    if (homePageItemWrapper.getContentInfoList().size() > 1) {
                        RecyclerViewScrollbar recyclerViewScrollbar = BigCardViewHolder3.this.getBinding().scrollbar;
                        Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
                        ViewUtils.show(recyclerViewScrollbar);
                        RecyclerViewScrollbar attachedScrollbar = BigCardViewHolder3.this.getBinding().scrollbar;
                        RecyclerView recyclerView = BigCardViewHolder3.this.getBinding().bigcardRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bigcardRecycler");
                        // Attaching links the scrollbar to the recycler's scroll position.
                        attachedScrollbar.attachTo(recyclerView);
                        return;
                    }
                    RecyclerViewScrollbar hiddenScrollbar = BigCardViewHolder3.this.getBinding().scrollbar;
                    Intrinsics.checkNotNullExpressionValue(hiddenScrollbar, "binding.scrollbar");
                    ViewUtils.hide(hiddenScrollbar);
                }
            }
        });
        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout bgColorLayout = getBinding().ctlContent;
        Intrinsics.checkNotNullExpressionValue(bgColorLayout, "binding.ctlContent");
        // ctlContent first receives the column background colour, then the column background image
        // is loaded into the same view.
        adImageBinder.applyBackgroundColor(bgColorLayout, homePageItemWrapper.getMainInfoResult().getColumnBgColor());
        ConstraintLayout bgImageLayout = getBinding().ctlContent;
        Intrinsics.checkNotNullExpressionValue(bgImageLayout, "binding.ctlContent");
        adImageBinder.loadBackground(bgImageLayout, homePageItemWrapper.getMainInfoResult().getColumnBgImage());
        View view = getBinding().underSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        // The spacer below the row follows the item's under-space flag.
        adImageBinder.setVisibilityByFlag(view, homePageItemWrapper.getMainInfoResult().getUnderSpace());
        // The column type becomes the accessible description of ctlContent.
        ViewAccessibilityUtils.setAccessibleDescription(bgColorLayout, homePageItemWrapper.getMainInfoResult().getColumnType());
        Function1 listener = this.impressListener;
        String mdiv = homePageItemWrapper.getMainInfoResult().getMdiv();
        // A null mdiv is sent as an empty string, so the listener never receives null.
        listener.invoke(mdiv != null ? mdiv : "");
    }

    /**
     * The lazy binding loader reads the root view through this getter.
     */
    public View getContainerView() {
        return this.containerView;
    }
}
