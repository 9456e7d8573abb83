/*
 * Builds a horizontal strip of small content cards with an optional trailing "more" entry and an
 * optional corner ad beside it. The constructor wires a HomeCardAdapter, a horizontal layout
 * manager and a spacing decoration into the inner RecyclerView once. Each bind rebuilds the
 * adapter list from the item's content list and shows or hides the corner ad with a debounced
 * click handler. It then styles the section and reports an impression with the item's mdiv.
 */
package app.home.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmallCardBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.HomeCardAdapter;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.ui.spacing.HorizontalSpacingDecoration;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import goods.video.items.ActionResultItem;
import goods.video.items.ContentInfoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

/**
 * SmallCardViewHolder - 小卡片容器 ViewHolder
 *
 * 功能:
 * 1. 支持广告 Banner
 * 2. 内部水平 RecyclerView
 * 3. 支持 "更多" 項目
 */
public class SmallCardViewHolder extends BaseViewHolder {
    public final HomeCardAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final Function1<String, Unit> impressListener;
    public final Function1<ActionResult, Unit> actionClickListener;
    public final View containerView;

    /**
     * Lazily bound from containerView, which the constructor assigns before its first getBinding
     * call.
     */
    public final Lazy<SmallCardBinding> binding = LazyKt.lazy(new Function0<SmallCardBinding>() {
        @Override
        public SmallCardBinding invoke() {
            return SmallCardBinding.bind(getContainerView());
        }
    });

    public SmallCardViewHolder(Function1<ActionResult, Unit> onActionClick,
                               Function1<String, Unit> impressListener,
                               View containerView) {
        super(containerView);

        this.actionClickListener = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;

        this.adapter = new HomeCardAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        manager.setRecycleChildrenOnDetach(true);
        manager.setInitialPrefetchItemCount(3);
        layoutManager = manager;

        RecyclerView recycler = getBinding().smallcardRecycler;
        recycler.setItemAnimator(null);
        recycler.setHasFixedSize(true);
        // The decoration is added once here; RecyclerView keeps every decoration added to it, so
        // adding one per bind would stack the spacing.
        recycler.addItemDecoration(new HorizontalSpacingDecoration());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    /**
     * Static access for AdClickListener, which invokes this callback for corner-ad taps.
     */
    public static final Function1<ActionResult, Unit> getActionClickListener(SmallCardViewHolder holder) {
        return holder.actionClickListener;
    }

    public final SmallCardBinding getBinding() {
        return binding.getValue();
    }

    public View getContainerView() {
        return containerView;
    }

    @Override
    public void bind(int position, Object item) {
        bindData(position, (HomePageItemWrapper) item);
    }

    public void bindData(int position, HomePageItemWrapper wrapper) {
        SmallCardBinding binding = getBinding();

        List<ContentInfoItem> items = new ArrayList<>();
        for (ContentInfoResult info : wrapper.getContentInfoList()) {
            items.add(new ContentInfoItem(info, 109548807));
        }
        // Copied into a List<Object> so that an ActionResultItem, a different type, can follow the
        // content items in one adapter list.
        List<Object> list = CollectionsKt.toMutableList(items);

        // 決定是否顯示 More Action
        if (wrapper.getMainInfoResult().getMoreAction() != null) {
            ActionResult moreAction = wrapper.getMainInfoResult().getMoreAction();
            if (moreAction == null) {
                moreAction = new ActionResult();
            }
            // The "more" entry always goes last: three content entries plus a more action give
            // four items, with the "more" item at index 3.
            list.add(new ActionResultItem(moreAction));
        }

        // The raw cast lets the mixed list reach the adapter; once the list is committed, the
        // strip scrolls back to its first item.
        adapter.submitList((List) list, () -> binding.smallcardRecycler.scrollToPosition(0));

        // 角標廣告處理
        if (!wrapper.getAdInfoList().isEmpty()) {
            // Only the first ad entry is used as the corner ad; any later entries are ignored
            // here.
            AdInfoResult adInfo = wrapper.getAdInfoList().get(0);
            Glide.with(binding.specialAdItem)
                    .load(adInfo.getAdImage())
                    .placeholder(R.drawable.main_page_load_default)
                    .into(binding.specialAdItem);

            // Each bind installs a new listener with its own LongRef, so the 700 ms window starts
            // over.
            binding.specialAdItem.setOnClickListener(new AdClickListener(
                    new Ref.LongRef(), 700L, this, adInfo));

            ViewUtils.show(binding.specialAdItem);
        } else {
            // Hiding the ad view when there are no ads keeps a recycled holder from showing the
            // previous row's ad.
            ViewUtils.hide(binding.specialAdItem);
        }

        // Tracking & 背景
        AdImageBinder binder = AdImageBinder.instance;
        binder.applyBackgroundColor(binding.layoutSmallcard, wrapper.getMainInfoResult().getColumnBgColor());
        binder.setVisibilityByFlag(binding.underSpace, wrapper.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), wrapper.getMainInfoResult().getColumnType());

        // A null mdiv is sent as an empty string.
        impressListener.invoke(wrapper.getMainInfoResult().getMdiv() != null ? wrapper.getMainInfoResult().getMdiv() : "");
    }
}
