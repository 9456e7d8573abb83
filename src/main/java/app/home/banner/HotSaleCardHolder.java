/*
 * Binds a home-page card that shows hot-sale content groups in a horizontal list. bind() stores
 * the groups and submits them unchanged to the lazily built ContentInfoGroupAdapter. It then
 * registers a one-shot layout listener for the scrollbar, applies background and spacing from the
 * item's main info and reports an impression. itemClickListener is passed to the adapter and turns
 * a group position into an instant-info request tagged with the hot-sale rank code.
 * setGoodsGroups() swaps in a new list later without resetting the scroll.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigCardRecycleBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import recycler.RecyclerDefaults;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HotSaleCardHolder extends BaseViewHolder<HomePageItemWrapper> {
    public final BigCardRecycleBinding binding;
    /**
     * Null until bind() or setGoodsGroups() runs; itemClickListener ignores calls until then.
     */
    public List<ContentInfoGroupObject> goodsGroups;
    public final Function2<String, List<String>, Unit> instantInfoListener;
    public final Function1<Integer, Unit> itemClickListener;
    public final LinearLayoutManager layoutManager;
    public final Lazy<ContentInfoGroupAdapter> adapter$delegate;
    public final Function1<String, Unit> impressListener;

    public HotSaleCardHolder(BigCardRecycleBinding binding, Function1<ActionResult, Unit> actionClick,
            Function2<String, List<String>, Unit> getInstantInfoListener, Function1<String, Unit> impressListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(actionClick, "actionClick");
        Intrinsics.checkNotNullParameter(getInstantInfoListener, "getInstantInfoListener");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        this.binding = binding;
        this.instantInfoListener = getInstantInfoListener;
        this.impressListener = impressListener;
        // The factory reads itemClickListener only when the adapter is first requested, at the end
        // of this constructor after the listener is assigned.
        this.adapter$delegate = LazyKt.lazy(new HotSaleAdapterFactory(actionClick, this));
        // The layout listener compares this manager's last visible position with the group count.
        this.layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Requests instant info for the group at the given position unless its first item is already instant goods.
        this.itemClickListener = position -> {
            List<ContentInfoGroupObject> contentInfoGroupList = getGoodsGroups();
            if (contentInfoGroupList != null) {
                // A position outside the list gets null from getOrNull and does nothing.
                ContentInfoGroupObject contentInfoGroupObject = CollectionsKt.getOrNull(contentInfoGroupList, position);
                if (contentInfoGroupObject != null) {
                    List<ContentInfoResult> contentInfo = contentInfoGroupObject.getContentInfo();
                    boolean isInstant = false;
                    if (contentInfo != null) {
                        ContentInfoResult firstResult = CollectionsKt.getOrNull(contentInfo, 0);
                        if (firstResult != null) {
                            // Only an explicit TRUE suppresses the request, so a null status or a
                            // null or empty content list still sends one. An empty group sends the
                            // code with an empty list.
                            isInstant = Intrinsics.areEqual(firstResult.isInstantGoodsStatus(), Boolean.TRUE);
                        }
                    }
                    if (!isInstant) {
                        List<ContentInfoResult> contentInfo2 = contentInfoGroupObject.getContentInfo();
                        List<String> list = null;
                        if (contentInfo2 != null) {
                            // Goods codes follow the content order, with null codes replaced by
                            // empty strings; a null content list gives an empty list.
                            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentInfo2, 10));
                            for (ContentInfoResult contentInfoResult : contentInfo2) {
                                String goodsCode = contentInfoResult.getGoodsCode();
                                if (goodsCode == null) {
                                    goodsCode = "";
                                }
                                arrayList.add(goodsCode);
                            }
                            list = arrayList;
                        }
                        if (list == null) {
                            list = CollectionsKt.emptyList();
                        }
                        this.instantInfoListener.invoke(HomePageType.HotSaleRank.getCode(), list);
                    }
                }
            }
            return Unit.INSTANCE;
        };
        RecyclerView bigcardRecycler = binding.bigcardRecycler;
        bigcardRecycler.setHasFixedSize(true);
        RecyclerDefaults.applyDefaults(bigcardRecycler);
        // Turns off animations for list updates.
        bigcardRecycler.setItemAnimator(null);
        bigcardRecycler.setLayoutManager(this.layoutManager);
        // This first getAdapter() call builds the adapter, so it has to stay after the listener
        // assignment above.
        bigcardRecycler.setAdapter(getAdapter());
    }

    public final ContentInfoGroupAdapter getAdapter() {
        return this.adapter$delegate.getValue();
    }

    @Override
    public void bind(int i, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.goodsGroups = t.getContentInfoGroupList();
        // After the list is committed, the recycler scrolls back to the first group.
        getAdapter().submitList(t.getContentInfoGroupList(), () -> this.binding.bigcardRecycler.scrollToPosition(0));
        BigCardRecycleBinding bigCardRecycleBinding = this.binding;
        View layoutView = bigCardRecycleBinding.ctlContent;
        // The listener reads the wrapper's group list when it fires after layout, not a copy made
        // here.
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new HotSaleLayoutListener(layoutView, t, this));
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        ConstraintLayout bigcardBgLayout = bigCardRecycleBinding.ctlContent;
        adImageBinder.applyBackgroundColor(bigcardBgLayout, t.getMainInfoResult().getColumnBgColor());
        View underSpace = bigCardRecycleBinding.underSpace;
        adImageBinder.setVisibilityByFlag(underSpace, t.getMainInfoResult().getUnderSpace());
        Function1<String, Unit> function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        // A missing mdiv becomes an empty string before the impression callback.
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    public final List<ContentInfoGroupObject> getGoodsGroups() {
        return this.goodsGroups;
    }

    public final void setGoodsGroups(List<ContentInfoGroupObject> newContentInfoGroup) {
        Intrinsics.checkNotNullParameter(newContentInfoGroup, "newContentInfoGroup");
        this.goodsGroups = newContentInfoGroup;
        // No commit callback is passed, so unlike bind() the scroll position stays where it is.
        getAdapter().submitList(newContentInfoGroup);
    }
}
