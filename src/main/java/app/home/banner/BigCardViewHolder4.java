/*
 * Shows a horizontally scrolling row of brand ad banners inside one home-page list item. The
 * constructor builds an AdBannerAdapter and a horizontal LinearLayoutManager and wires them, with
 * a view pool supplied by the caller, into the bound RecyclerView. Each bind submits the item's ad
 * list and attaches a layout listener for the scrollbar. It then styles the container from the
 * item's main info and reports an impression with the item's mdiv.
 */
package app.home.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigCardRecycleBinding;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.AdBannerAdapter;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * BigCardViewHolder4 - 大型卡片容器 ViewHolder
 *
 * 功能:
 * 1. 共享 RecyclerViewPool
 * 2. 内部 AdBannerAdapter
 * 3. 依項目數顯示滾動條
 */
public class BigCardViewHolder4 extends BaseViewHolder {
    /**
     * Supplied by the caller and installed on the inner RecyclerView, so holders given the same
     * pool can reuse each other's banner views.
     */
    public final RecyclerView.RecycledViewPool viewPool;
    public final AdBannerAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final Function1<String, Unit> impressListener;
    public final Function1<ActionResult, Unit> actionClickListener;
    public final View containerView;

    /**
     * Created on first access from containerView, so it must not be read before that field is set;
     * the constructor assigns containerView before it calls getBinding.
     */
    public final Lazy<BigCardRecycleBinding> binding = LazyKt.lazy(new Function0<BigCardRecycleBinding>() {
        @Override
        public BigCardRecycleBinding invoke() {
            return BigCardRecycleBinding.bind(getContainerView());
        }
    });

    public BigCardViewHolder4(RecyclerView.RecycledViewPool viewPool,
                              Function1<ActionResult, Unit> onActionClick,
                              Function1<String, Unit> impressListener,
                              View containerView) {
        super(containerView);

        this.viewPool = viewPool;
        this.actionClickListener = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;

        // The adapter gets the same action callback as the holder, so banner taps reach the same
        // handler.
        AdBannerAdapter bannerAdapter = new AdBannerAdapter("brand");
        bannerAdapter.setOnActionClick(onActionClick);
        this.adapter = bannerAdapter;

        LinearLayoutManager manager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Returning children to the pool on detach lets the shared pool refill when this row
        // scrolls away.
        manager.setRecycleChildrenOnDetach(true);
        manager.setInitialPrefetchItemCount(4);
        layoutManager = manager;

        // 設定 RecyclerView
        RecyclerView recycler = getBinding().bigcardRecycler;
        recycler.setItemAnimator(null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.setRecycledViewPool(viewPool);
    }

    public static final BigCardRecycleBinding getBindingOf(BigCardViewHolder4 holder) {
        return holder.getBinding();
    }

    public static final LinearLayoutManager getLayoutManagerOf(BigCardViewHolder4 holder) {
        return holder.layoutManager;
    }

    public final BigCardRecycleBinding getBinding() {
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
        // The commit callback resets the inner row to its first banner, so a recycled holder does
        // not keep the old row's scroll offset.
        adapter.submitList(wrapper.getAdInfoList(), () -> getBinding().bigcardRecycler.scrollToPosition(0));

        // 滾動條
        View contentLayout = getBinding().ctlContent;
        // Scrollbar setup runs from a global layout listener, which fires once the content layout
        // has been laid out.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollbarLayoutListener(contentLayout, wrapper, this));

        // Tracking & 背景
        AdImageBinder binder = AdImageBinder.instance;
        binder.applyBackgroundColor(getBinding().ctlContent, wrapper.getMainInfoResult().getColumnBgColor());
        binder.setVisibilityByFlag(getBinding().underSpace, wrapper.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), wrapper.getMainInfoResult().getColumnType());

        // A null mdiv is reported as an empty string.
        impressListener.invoke(wrapper.getMainInfoResult().getMdiv() != null ? wrapper.getMainInfoResult().getMdiv() : "");
    }
}
