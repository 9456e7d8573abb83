/*
 * Shows an ad card made of an optional ad image above a horizontal list of content cards. The
 * constructor gives a HomeCardAdapter the play and action callbacks, creates a horizontal
 * LinearLayoutManager, and attaches both, with the shared recycled view pool, to the binding's
 * RecyclerView. bind passes each item to bindAdItem. bindAdItem loads or hides the first ad's
 * image, sets the background colour, attaches a throttled click listener, submits the wrapped
 * content list, adds a global layout listener and reports an impression through impressListener.
 * The view binding is created on the first getBinding call and reused after that.
 */
package app.home.banner;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeCardAdapter;

import goods.video.items.ContentInfoItem;

import app.binding.AdCardBinding;

import app.goods2.HomePageItemWrapper;

import app.home.common.AdImageBinder;

import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

public final class AdGoodsViewHolder extends BaseViewHolder {

    public final View containerView;
    public final RecyclerView.RecycledViewPool viewPool;
    public final Function1 onVodPlayClick;
    public final Function1 onActionClick;
    public final Function1 impressListener;
    /**
     * Created on the first getBinding call, including the one in the constructor, by binding the
     * container view once; every later call returns that same binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingLoader());
    public final HomeCardAdapter adapter;
    public final LinearLayoutManager layoutManager;
    /**
     * Set to the item's content list in bindAdItem, so it stays null until the first bind.
     */
    public List<ContentInfoResult> items;

    public AdGoodsViewHolder(RecyclerView.RecycledViewPool viewPool, Function1 onVodPlayClick,
                             Function1 onActionClick,
                             Function1 impressListener, View containerView) {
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
        HomeCardAdapter cardAdapter = new HomeCardAdapter();
        cardAdapter.setOnActionClick(onActionClick);
        cardAdapter.setOnGoodsClick(onVodPlayClick);
        this.adapter = cardAdapter;
        // Orientation 0 is horizontal and the layout is not reversed. Two items are prefetched
        // ahead, and detached children go back to the pool, which is shared with other holders.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContainerView().getContext(), 0, false);
        layoutManager2.setRecycleChildrenOnDetach(true);
        layoutManager2.setInitialPrefetchItemCount(2);
        this.layoutManager = layoutManager2;
        RecyclerView rvMultiGoods = getBinding().rvMultiGoods;
        rvMultiGoods.setItemAnimator(null);
        rvMultiGoods.setHasFixedSize(true);
        rvMultiGoods.setLayoutManager(this.layoutManager);
        rvMultiGoods.setAdapter(this.adapter);
        // The pool comes from the caller, so card views recycled here can be reused by other lists
        // that share it.
        rvMultiGoods.setRecycledViewPool(viewPool);
    }

    // Binds the card views on first access.
    private final class BindingLoader extends Lambda implements Function0 {
        BindingLoader() {
            super(0);
        }

        @Override
        public final AdCardBinding invoke() {
            return AdCardBinding.bind(getContainerView());
        }
    }

    public static final AdCardBinding access$getBinding$p(AdGoodsViewHolder holder) {
        return holder.getBinding();
    }

    /**
     * Static accessor for the holder's layout manager.
     */
    public static final LinearLayoutManager access$getLayoutManager$p(AdGoodsViewHolder holder) {
        return holder.layoutManager;
    }

    /**
     * Used by ThrottledClickListener to reach the action callback when the ad image is clicked.
     */
    public static final Function1 access$getOnActionClick$p(AdGoodsViewHolder holder) {
        return holder.onActionClick;
    }

    public final AdCardBinding getBinding() {
        return (AdCardBinding) this.binding$delegate.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    public void bindAdItem(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        AdCardBinding binding = getBinding();
        this.items = t.getContentInfoList();
        final List<AdInfoResult> adInfoList = t.getAdInfoList();
        // Only the first ad is displayed, and its image is loaded with a placeholder while it
        // downloads. The background card is shown in both branches; only the image view toggles.
        if (util.ViewUtils.hasItems(adInfoList)) {
            ImageView ivAdImage = binding.ivAdImage;
            Intrinsics.checkNotNullExpressionValue(ivAdImage, "ivAdImage");
            ViewUtils.show(ivAdImage);
            CardView cvBackground = binding.cvBackground;
            Intrinsics.checkNotNullExpressionValue(cvBackground, "cvBackground");
            ViewUtils.show(cvBackground);
            ((RequestBuilder) Glide.with(binding.ivAdImage).load(adInfoList.get(0).getAdImage())
                    .placeholder(R.drawable.main_page_load_default)).into(binding.ivAdImage);
        } else {
            ImageView ivAdImage2 = binding.ivAdImage;
            Intrinsics.checkNotNullExpressionValue(ivAdImage2, "ivAdImage");
            ViewUtils.hide(ivAdImage2);
            CardView cvBackground2 = binding.cvBackground;
            Intrinsics.checkNotNullExpressionValue(cvBackground2, "cvBackground");
            ViewUtils.show(cvBackground2);
        }
        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout clBackground = binding.container;
        Intrinsics.checkNotNullExpressionValue(clBackground, "clBackground");
        // If applyBackgroundColor returns false for the column's background colour, the container
        // falls back to white so a recycled holder does not keep the previous colour.
        if (!adImageBinder.applyBackgroundColor(clBackground, t.getMainInfoResult().getColumnBgColor())) {
            binding.container.setBackgroundResource(R.color.white);
        }
        View ivAdImage3 = binding.ivAdImage;
        // A new LongRef starting at 0 is created on every bind, so the first click after binding
        // always passes: the current time minus 0 exceeds 700 ms. A second click 300 ms later is
        // dropped.
        ivAdImage3.setOnClickListener(new ThrottledClickListener(new Ref.LongRef(), 700, this, adInfoList));
        List<ContentInfoResult> content = t.getContentInfoList();
        // The capacity is the content size, or 10 when the size is unknown. Each entry is wrapped
        // in a ContentInfoItem with the same constant second argument.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(content, 10));
        for (ContentInfoResult contentInfoResult : content) {
            arrayList.add(new ContentInfoItem(contentInfoResult, 71450832));
        }
        List<ContentInfoItem> contentItems = CollectionsKt.toMutableList(arrayList);
        // Once the new list is committed, the row scrolls back to the first card, so a reused
        // holder does not keep the previous horizontal offset.
        this.adapter.submitList((List) contentItems, () -> getBinding().rvMultiGoods.scrollToPosition(0));
        View container = getBinding().container;
        // A new listener, given the container, the item and this holder, is added on every bind.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollbarLayoutListener(container, t, this));
        Function1 function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        // A missing mdiv becomes an empty string, so impressListener always gets a non-null value.
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    @Override
    public void bind(int position, Object obj) {
        // Any item that is not a HomePageItemWrapper fails this cast with a ClassCastException.
        bindAdItem(position, (HomePageItemWrapper) obj);
    }
}
