/*
 * Binds a horizontally scrolling row of content cards from a HomePageItemWrapper and keeps its
 * content list in items so that the visibility callback can look up positions. When the adapter
 * reports a position as visible and that item is not flagged as instant goods, the goods codes of
 * that item and the next nine are sent to instantInfoListener along with the page code. Each bind
 * submits the list and scrolls back to the first card. After the first sized layout it shows the
 * scrollbar only if cards lie past the last visible one, then applies background and spacing and
 * reports the mdiv through impressListener.
 */
package app.home.banner;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigCardRecycleBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import recycler.RecyclerDefaults;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EverybodyBuyHolder extends BaseViewHolder {

    /**
     * Content list of the most recent bind or setItems, read by the visibility callback to map
     * positions to items; starts as an empty list.
     */
    public List items;
    public final BigCardRecycleBinding binding;
    public final Function2 instantInfoListener;
    public final Function1 impressListener;
    /**
     * Created on the first getAdapter call, and the lambda reads onInstantVisible at that moment,
     * not at construction.
     */
    public final Lazy adapter;
    public final LinearLayoutManager layoutManager;

    public Function1 onInstantVisible;

    public EverybodyBuyHolder(BigCardRecycleBinding binding, final Function1 onActionClick, Function2 instantInfoListener, Function1 impressListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(instantInfoListener, "getInstantInfoListener");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        this.binding = binding;
        this.instantInfoListener = instantInfoListener;
        this.impressListener = impressListener;
        this.adapter = LazyKt.lazy(() -> new ContentInfoAdapter(onActionClick, this.onInstantVisible));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager = linearLayoutManager;
        this.items = CollectionsKt.emptyList();

        final class InstantVisibleListener extends Lambda implements Function1 {
            InstantVisibleListener() {
                super(1);
            }

            /**
             * Works out which goods to request instant info for, starting at a position the
             * adapter reports as visible.
             */
            public final void onVisible(int position) {
                List list = EverybodyBuyHolder.this.getItems();
                ContentInfoResult contentInfoResult = (ContentInfoResult) CollectionsKt.getOrNull(list, position);
                // Skips items whose instant status is already TRUE. An out-of-range position gives
                // null, which also passes this check, so the listener is then called with whatever
                // items fall in the window (none if position is past the end).
                if (contentInfoResult != null ? !Intrinsics.areEqual(contentInfoResult.isInstantGoodsStatus(), Boolean.TRUE) : true) {
                    Iterable iterable = EverybodyBuyHolder.this.getItems();
                    ArrayList visibleItems = new ArrayList();
                    int i = 0;
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int nextIndex = i + 1;
                        // Guards against the int index wrapping negative on a list longer than
                        // Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ContentInfoResult item = (ContentInfoResult) it.next();
                        // the visible item and the nine after it
                        if (position <= i && i < position + 10) {
                            visibleItems.add(item);
                        }
                        i = nextIndex;
                    }
                    Function2 function2 = EverybodyBuyHolder.this.instantInfoListener;

                    String pageCode = HomePageType.EverybodyBuy.getCode();
                    // Sized to the number of collected items, so there is one slot per item.
                    Collection goodsCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                    Iterator goodsIterator = visibleItems.iterator();
                    while (goodsIterator.hasNext()) {
                        String goodsCode = ((ContentInfoResult) goodsIterator.next()).getGoodsCode();
                        if (goodsCode == null) {
                            // A missing code becomes an empty string, so the list still has
                            // exactly one entry per collected item.
                            goodsCode = "";
                        }
                        goodsCodes.add(goodsCode);
                    }
                    // Integer.valueOf parses the page code as a decimal integer and throws
                    // NumberFormatException if it is not one.
                    function2.invoke(Integer.valueOf(pageCode), goodsCodes);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onVisible(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }
        this.onInstantVisible = new InstantVisibleListener();
        RecyclerView recyclerView = binding.bigcardRecycler;
        recyclerView.setHasFixedSize(true);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "_init_$lambda$0");
        RecyclerDefaults.apply(recyclerView);
        // Turns off item change animations, so resubmitted lists update without animating.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.addItemDecoration(new AdSpacingDecoration());
        // This first getAdapter call builds the lazy adapter.
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void bind(int i, Object obj) {
        onBind(i, (HomePageItemWrapper) obj);
    }

    public void onBind(int position, HomePageItemWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "t");

        // Items is updated before submitting so that visibility callbacks from the new list index
        // into the matching data.
        this.items = wrapper.getContentInfoList();

        // The scroll to 0 runs after the diff is committed, so a recycled holder always starts
        // again from the first card.
        getAdapter().submitList(wrapper.getContentInfoList(), () -> binding.bigcardRecycler.scrollToPosition(0));

        ConstraintLayout bigcardBgLayout = binding.ctlContent;

        // Each bind adds its own listener. It waits for a layout with nonzero size and then
        // removes itself, so its body runs once per bind.
        bigcardBgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bigcardBgLayout.getMeasuredWidth() > 0 && bigcardBgLayout.getMeasuredHeight() > 0) {
                    bigcardBgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The last index is size minus one (-1 if the list is empty). For example, 12
                    // cards with card 3 last visible gives 11 > 3, so the scrollbar is shown; 4
                    // cards all visible gives 3 > 3, which is false, so it is hidden.
                    if (CollectionsKt.getLastIndex(wrapper.getContentInfoList()) > layoutManager.findLastVisibleItemPosition()) {
                        RecyclerViewScrollbar recyclerViewScrollbar = binding.scrollbar;
                        Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
                        ViewUtils.visible(recyclerViewScrollbar);

                        RecyclerViewScrollbar recyclerViewScrollbar2 = binding.scrollbar;
                        RecyclerView bigcardRecycler = binding.bigcardRecycler;
                        Intrinsics.checkNotNullExpressionValue(bigcardRecycler, "binding.bigcardRecycler");
                        recyclerViewScrollbar2.attachTo(bigcardRecycler);
                    } else {
                        RecyclerViewScrollbar recyclerViewScrollbar3 = binding.scrollbar;
                        Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar3, "binding.scrollbar");
                        ViewUtils.gone(recyclerViewScrollbar3);
                    }
                }
            }
        });

        ConstraintLayout constraintLayout = binding.ctlContent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.ctlContent");
        AdImageBinder.instance.applyBackgroundColor(constraintLayout, wrapper.getMainInfoResult().getColumnBgColor());

        View space = binding.underSpace;
        Intrinsics.checkNotNullExpressionValue(space, "binding.underSpace");
        AdImageBinder.instance.setVisibilityByFlag(space, wrapper.getMainInfoResult().getUnderSpace());

        Function1 function1 = this.impressListener;

        String mdiv = wrapper.getMainInfoResult().getMdiv();
        // A null mdiv is reported as an empty string.
        if (mdiv == null) mdiv = "";

        function1.invoke(mdiv);
    }

    public final List getItems() {
        return this.items;
    }

    public final ContentInfoAdapter getAdapter() {
        return (ContentInfoAdapter) this.adapter.getValue();
    }

    /**
     * Unlike onBind, this keeps the current scroll position and leaves the scrollbar, background
     * and impression reporting untouched.
     */
    public final void setItems(List newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");

        this.items = newList;

        getAdapter().submitList(newList);
    }
}
