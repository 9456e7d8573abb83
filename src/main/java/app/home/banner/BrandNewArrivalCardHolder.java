/*
 * Binds a home-page card that shows brand new arrival groups in a horizontal list. bind() stores
 * the groups and wraps each one with the item's more-icon value as a BrandNewArrivalItem. It
 * submits them to the lazily built adapter and registers a one-shot layout listener that decides
 * whether the scrollbar shows. itemClickListener is shared with the adapter and turns a group
 * position into an instant-info request carrying the group's goods codes; bind() also fires it for
 * positions 0 and 1. setContentGroups() later replaces the list, reusing the more-icon value saved
 * by the last bind().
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

public final class BrandNewArrivalCardHolder extends BaseViewHolder<HomePageItemWrapper> {
    public final BigCardRecycleBinding binding;
    /**
     * Null until bind() or setContentGroups() runs; itemClickListener does nothing while it is
     * null.
     */
    public List<ContentInfoGroupObject> contentGroups;
    public final Function2<String, List<String>, Unit> instantInfoListener;
    public final Function1<Integer, Unit> itemClickListener;
    public final LinearLayoutManager layoutManager;
    /**
     * Holds the more-icon value of the last bound item, empty before any bind, so
     * setContentGroups() can rebuild items without the wrapper.
     */
    public String pageSource;
    public final Lazy<BrandNewArrivalAdapter> adapter$delegate;
    public final Function1<String, Unit> impressListener;

    public BrandNewArrivalCardHolder(BigCardRecycleBinding binding, Function1<ActionResult, Unit> onActionClick,
            Function2<String, List<String>, Unit> getInstantInfoListener, Function1<String, Unit> impressListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(getInstantInfoListener, "getInstantInfoListener");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        this.binding = binding;
        this.instantInfoListener = getInstantInfoListener;
        this.impressListener = impressListener;
        // The factory keeps this holder and reads itemClickListener only when the lazy value is
        // first requested, which happens at the end of this constructor.
        this.adapter$delegate = LazyKt.lazy(new BrandNewArrivalAdapterFactory(onActionClick, this));
        // Orientation 0 is horizontal, not reversed.
        this.layoutManager = new LinearLayoutManager(itemView.getContext(), 0, false);
        this.pageSource = "";
        // Requests instant info for the group at the given position when its first item is flagged as not instant goods.
        this.itemClickListener = position -> {
            List<ContentInfoGroupObject> contentInfoGroupList = getContentGroups();
            if (contentInfoGroupList != null) {
                // getOrNull turns an out-of-range position into a no-op instead of an exception,
                // for example position 1 when there is a single group.
                ContentInfoGroupObject contentInfoGroupObject = CollectionsKt.getOrNull(contentInfoGroupList, position);
                if (contentInfoGroupObject != null) {
                    List<ContentInfoResult> contentInfo = contentInfoGroupObject.getContentInfo();
                    boolean isNotInstant = false;
                    if (contentInfo != null) {
                        ContentInfoResult firstResult = CollectionsKt.getOrNull(contentInfo, 0);
                        if (firstResult != null) {
                            // Only an explicit FALSE counts, so a null status, or a group whose
                            // content list is null or empty, sends no request.
                            isNotInstant = Intrinsics.areEqual(firstResult.isInstantGoodsStatus(), Boolean.FALSE);
                        }
                    }
                    if (isNotInstant) {
                        List<ContentInfoResult> contentInfo2 = contentInfoGroupObject.getContentInfo();
                        List<String> list = null;
                        if (contentInfo2 != null) {
                            // Holds one code per content entry, in order. A null code becomes an
                            // empty string so the list length still matches the entries: codes A,
                            // null, C give [A, "", C].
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
                        this.instantInfoListener.invoke(HomePageType.BrandNewArrival.getCode(), list);
                    }
                }
            }
            return Unit.INSTANCE;
        };
        RecyclerView bigcardRecycler = binding.bigcardRecycler;
        bigcardRecycler.setHasFixedSize(true);
        RecyclerDefaults.applyDefaults(bigcardRecycler);
        // With no item animator, list replacements from submitList are not animated.
        bigcardRecycler.setItemAnimator(null);
        bigcardRecycler.addItemDecoration(new BrandNewArrivalItemDecoration());
        bigcardRecycler.setLayoutManager(this.layoutManager);
        // This first getAdapter() call builds the adapter, so it has to stay after the
        // itemClickListener assignment above.
        bigcardRecycler.setAdapter(getAdapter());
    }

    public final BrandNewArrivalAdapter getAdapter() {
        return this.adapter$delegate.getValue();
    }

    @Override
    public void bind(int i, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.contentGroups = t.getContentInfoGroupList();
        this.pageSource = t.getMoreIcon();
        Iterable<ContentInfoGroupObject> contentInfoGroupList = t.getContentInfoGroupList();
        // The capacity hint falls back to 10 when the iterable's size is not known.
        ArrayList<BrandNewArrivalItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentInfoGroupList, 10));
        for (ContentInfoGroupObject contentInfoGroupObject : contentInfoGroupList) {
            arrayList.add(new BrandNewArrivalItem(t.getMoreIcon(), contentInfoGroupObject));
        }
        // The commit callback runs after the new list is applied and resets the horizontal scroll
        // of the reused holder to the first group.
        getAdapter().submitList(arrayList, () -> this.binding.bigcardRecycler.scrollToPosition(0));
        BigCardRecycleBinding bigCardRecycleBinding = this.binding;
        View layoutView = bigCardRecycleBinding.ctlContent;
        // A new listener is added on every bind. It removes itself after the first layout with a
        // non-zero size, then compares the list built here with what is visible.
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new BrandNewArrivalLayoutListener(layoutView, arrayList, this));
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        ConstraintLayout bigcardBgLayout = bigCardRecycleBinding.ctlContent;
        adImageBinder.applyBackgroundColor(bigcardBgLayout, t.getMainInfoResult().getColumnBgColor());
        View underSpace = bigCardRecycleBinding.underSpace;
        adImageBinder.setVisibilityByFlag(underSpace, t.getMainInfoResult().getUnderSpace());
        // The first two groups are handled right away.
        for (int groupIndex = 0; groupIndex < 2; groupIndex++) {
            this.itemClickListener.invoke(groupIndex);
        }
        Function1<String, Unit> function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        // A missing mdiv is reported as an empty string, so the impression callback always runs.
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    public final List<ContentInfoGroupObject> getContentGroups() {
        return this.contentGroups;
    }

    public final void setContentGroups(List<ContentInfoGroupObject> newContentInfoGroup) {
        Intrinsics.checkNotNullParameter(newContentInfoGroup, "newContentInfoGroup");
        this.contentGroups = newContentInfoGroup;
        Iterable<ContentInfoGroupObject> iterable = newContentInfoGroup;
        ArrayList<BrandNewArrivalItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ContentInfoGroupObject contentInfoGroupObject : iterable) {
            arrayList.add(new BrandNewArrivalItem(this.pageSource, contentInfoGroupObject));
        }
        // No commit callback is passed here, so unlike bind() the current scroll position is kept.
        getAdapter().submitList(arrayList);
    }
}
