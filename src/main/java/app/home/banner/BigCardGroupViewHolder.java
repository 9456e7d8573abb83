/*
 * Binds a home-page row that shows content cards in a horizontal RecyclerView, together with an
 * optional spacer, a background colour and a scrollbar. The constructor builds one HomeCardAdapter
 * and one LinearLayoutManager per holder and wires them to the row's RecyclerView, which uses a
 * view pool passed in from outside. bindData maps each content entry to a ContentInfoItem and
 * submits the list. It then waits for the first measured layout to decide whether the scrollbar is
 * shown, and finally reports the row's mdiv string to impressListener.
 */
package app.home.banner;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.text.BaseViewHolder;
import app.home.common.AdImageBinder;
import app.binding.BigCardRecycleBinding;
import app.home.adapter.HomeCardAdapter;
import app.goods2.HomePageItemWrapper;
import goods.video.items.ContentInfoItem;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import java.util.ArrayList;

public final class BigCardGroupViewHolder extends BaseViewHolder {
    public final BigCardRecycleBinding binding;
    public final HomeCardAdapter adapter;
    public final Function1 impressListener;
    public final LinearLayoutManager layoutManager;
    public final Function1 onActionClick;
    /**
     * Pool supplied by the caller, so card views recycled here can be reused by other rows given
     * the same pool.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public BigCardGroupViewHolder(RecyclerView.RecycledViewPool viewPool, Function1 onActionClick, BigCardRecycleBinding binding, Function1 impressListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.viewPool = viewPool;
        this.onActionClick = onActionClick;
        this.binding = binding;
        this.impressListener = impressListener;
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter();
        homeCardAdapter.setOnActionClick(onActionClick);
        // The same impressListener is used as the adapter's extra-click handler and is also called
        // with the mdiv at the end of every bindData.
        homeCardAdapter.setOnExtraClick(impressListener);
        this.adapter = homeCardAdapter;
        // Orientation 0 is horizontal and false keeps items in normal, not reversed, order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext(), 0, false);
        // When the RecyclerView leaves the window its children go back into the shared pool
        // instead of staying attached to this layout manager.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        // When the outer list is about to show this row, the first three cards are prefetched.
        linearLayoutManager.setInitialPrefetchItemCount(3);
        this.layoutManager = linearLayoutManager;
        RecyclerView recyclerView = binding.bigcardRecycler;
        // With no item animator, a list swap on rebind shows at once without change animations.
        recyclerView.setItemAnimator(null);
        // Adapter changes do not make the RecyclerView re-measure its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // 5dp on each side puts 10dp between neighbouring cards and leaves 5dp at the
                // outer edges of the first and last card.
                outRect.right = (int) ViewUtils.dpToPx(5.0f);
                outRect.left = (int) ViewUtils.dpToPx(5.0f);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeCardAdapter);
        recyclerView.setRecycledViewPool(viewPool);
    }

    @Override
    public void bind(int position, Object item) {
        bindData(position, (HomePageItemWrapper) item);
    }

    public void bindData(int position, final HomePageItemWrapper homePageItemWrapper) {
        Intrinsics.checkNotNullParameter(homePageItemWrapper, "t");
        AdImageBinder adImageBinder = AdImageBinder.instance;
        View view = this.binding.underSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        // The spacer under the row is shown or hidden according to the item's under-space flag.
        adImageBinder.setVisibilityByFlag(view, homePageItemWrapper.getMainInfoResult().getUnderSpace());
        ConstraintLayout constraintLayout = this.binding.ctlContent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.ctlContent");
        adImageBinder.applyBackgroundColor(constraintLayout, homePageItemWrapper.getMainInfoResult().getColumnBgColor());
        Iterable<ContentInfoResult> contentInfoList = homePageItemWrapper.getContentInfoList();
        // collectionSizeOrDefault uses the real size when the iterable is a Collection, otherwise
        // an initial capacity of 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contentInfoList, 10));
        for (ContentInfoResult contentInfoResult : contentInfoList) {
            // Every entry is wrapped with the same fixed integer as its second argument.
            arrayList.add(new ContentInfoItem(contentInfoResult, 112202875));
        }
        // The row is returned to its first card once the new list is committed.
        this.adapter.submitList(arrayList, () -> this.layoutManager.scrollToPositionWithOffset(0, 0));
        final View bgLayout = this.binding.ctlContent;
        // ctlContent may not be measured yet when bind runs, so the scrollbar decision waits for a
        // layout pass with a non-zero size.
        bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bgLayout.getMeasuredWidth() > 0 && bgLayout.getMeasuredHeight() > 0) {
                    // The listener removes itself on its first measured pass, so each bind decides
                    // the scrollbar once.
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintLayout measuredLayout = (ConstraintLayout) bgLayout;
                    // A last index of 3 or more means at least four entries: with 4 entries the
                    // last index is 3 and the scrollbar is shown, while with 3 it is 2 and the
                    // scrollbar is hidden.
                    if (CollectionsKt.getLastIndex(homePageItemWrapper.getContentInfoList()) >= 3) {
                        RecyclerViewScrollbar recyclerViewScrollbar = BigCardGroupViewHolder.this.binding.scrollbar;
                        Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
                        ViewUtils.show(recyclerViewScrollbar);
                        RecyclerViewScrollbar attachedScrollbar = BigCardGroupViewHolder.this.binding.scrollbar;
                        RecyclerView recyclerView = BigCardGroupViewHolder.this.binding.bigcardRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bigcardRecycler");
                        // Attaching links the scrollbar to the recycler's scroll position.
                        attachedScrollbar.attachTo(recyclerView);
                        return;
                    }
                    RecyclerViewScrollbar hiddenScrollbar = BigCardGroupViewHolder.this.binding.scrollbar;
                    Intrinsics.checkNotNullExpressionValue(hiddenScrollbar, "binding.scrollbar");
                    ViewUtils.hide(hiddenScrollbar);
                }
            }
        });
        Function1 listener = this.impressListener;
        String mdiv = homePageItemWrapper.getMainInfoResult().getMdiv();
        // A null mdiv is passed on as an empty string, so the listener never receives null.
        listener.invoke(mdiv != null ? mdiv : "");
    }
}
