/*
 * Binds one goods item into a card sized for a horizontal row. GoodsCardBinder fills the image,
 * name, prices and tags, and this holder adds click handling, the play icon and layout. Sizing
 * depends on itemCount, which bindItemWithCount stores before it calls bindItem; the plain bind
 * path keeps the last stored count, which is 0 for a new holder. Card taps go to
 * GoodsCardBinder.handleCardClick with the action callback, and play-icon taps go to
 * onVodPlayClick. Both kinds of tap send a TvChannelHelper click event, each with its own label,
 * and each drops taps within 700 ms of its last accepted one.
 */
package app.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.binding.GoodsCardBinding;
import resources.FragmentResourceUtils;
import app.home.banner.GoodsCardBinder;
import app.intent.DeviceIdProvider;
import goods.video.items.ContentInfoItem;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import alarm.TvChannelHelper;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiGoodsViewHolder extends BaseViewHolder {
    public final View containerView;
    /**
     * Unlike onActionClick, this field is not final; it is read through getOnVodPlayClick when the
     * play icon is tapped.
     */
    public kotlin.jvm.functions.Function1 onVodPlayClick;
    public final kotlin.jvm.functions.Function1 onActionClick;
    /**
     * Row size that selects the margins of the last card and the width rule; it stays 0 until
     * bindItemWithCount sets it.
     */
    public int itemCount;
    /**
     * Holds a GoodsCardBinding that is built from containerView on the first getBinding call.
     */
    public final kotlin.Lazy binding;

    public static final kotlin.jvm.functions.Function1 getOnActionClick(MultiGoodsViewHolder holder) {
        return holder.onActionClick;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public final GoodsCardBinding getBinding() {
        return (GoodsCardBinding) this.binding.getValue();
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (ContentInfoItem) t);
    }

    public void bindItem(int position, ContentInfoItem t) {

        Intrinsics.checkNotNullParameter(t, "t");
        final ContentInfoResult result = t.getContentInfoResult();
        final GoodsCardBinding goodsBinding = getBinding();
        // The click listener and margins go on the binding's root view, while width and height go
        // on containerView's layout params.
        View rootView = goodsBinding.rootAlias;

        rootView.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first tap always passes; every bind installs a new listener with
            // a fresh timer.
            final LongRef lastClickTime = new LongRef();

            @Override
            public final void onClick(View it) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - this.lastClickTime.element > 700) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    GoodsCardBinder.Companion.handleCardClick(it, result, getOnActionClick(MultiGoodsViewHolder.this));
                    TvChannelHelper.INSTANCE.sendTvChannelClick(result, FragmentResourceUtils.getString(MultiGoodsViewHolder.this.itemView, R.string.ga_label_video_play_video_goods));
                    this.lastClickTime.element = clickTime;
                }

            }
        });

        GoodsCardBinder.Companion.bindGoodsCard(result,
                goodsBinding.ivGoodsPicture,
                goodsBinding.ivVodPlay,
                goodsBinding.tvLive,
                goodsBinding.tvGoodsName,
                goodsBinding.tvPrice0,
                goodsBinding.tvPrice1,
                goodsBinding.tvOriginalPrice,
                HomePageType.MultiGoods,
                goodsBinding.tagLayer,
                getContainerView().getContext());


        ImageView vodPlayView = goodsBinding.ivVodPlay;
        // INVISIBLE rather than GONE keeps the icon's layout space; the icon shows when either a
        // live or a vod URL is non-empty.
        vodPlayView.setVisibility(ViewUtils.isNotEmpty(result.getLiveUrl()) ||
                ViewUtils.isNotEmpty(result.getVodUrl()) ?  View.VISIBLE : View.INVISIBLE);
        vodPlayView.setOnClickListener(new View.OnClickListener() {
            final LongRef vodLastClickTime = new LongRef();

            @Override
            public final void onClick(View it) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - this.vodLastClickTime.element > 700) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");

                    String url = result.getLiveUrl();
                    String vodUrl = result.getVodUrl();
                    // only YouTube live urls are played here; any vod url is played
                    if (ViewUtils.isNotEmpty(url) && (url != null && StringsKt.contains(url, "youtube", false))
                            || ViewUtils.isNotEmpty(vodUrl)) {
                        getOnVodPlayClick().invoke(result);
                    }
                    // Sent for every accepted tap, even when no URL qualifies and onVodPlayClick
                    // is not called.
                    TvChannelHelper.INSTANCE.sendTvChannelClick(result, FragmentResourceUtils.getString(MultiGoodsViewHolder.this.itemView, R.string.ga_label_video_play_video_play));
                    this.vodLastClickTime.element = clickTime;

                }

            }
        });
        ViewGroup.LayoutParams rootParams = goodsBinding.rootAlias.getLayoutParams();

        // Margins change only when the root view's params support them.
        ViewGroup.MarginLayoutParams marginParams = !(rootParams instanceof ViewGroup.MarginLayoutParams) ? null : (ViewGroup.MarginLayoutParams) rootParams;
        if (marginParams != null) {
            int margin;
            // The first card gets 8 dp on the left and later cards 4 dp; the last card (itemCount
            // - 1) gets 8 dp on the right. With 3 items, left/right margins are 8/4, 4/4 and 4/8.
            // With itemCount 0, no position matches, so each right margin is 4 dp.
            if (position == 0) {
                margin = (int) ViewUtils.dpToPx(8.0F);
            } else {
                margin = (int) ViewUtils.dpToPx(4.0F);
            }

            marginParams.leftMargin = margin;
            if (position == this.itemCount - 1) {
                margin = (int) ViewUtils.dpToPx(8.0F);
            } else {
                margin = (int) ViewUtils.dpToPx(4.0F);
            }

            marginParams.rightMargin = margin;
        }

        goodsBinding.rootAlias.setLayoutParams((ViewGroup.LayoutParams) marginParams);
        DeviceIdProvider provider = DeviceIdProvider.instance;
        Context context = getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        int width = provider.getScreenWidth(context);
        ViewGroup.LayoutParams containerParams = this.getContainerView().getLayoutParams();
        int availableWidth;
        // With more than three items, each card takes 3/8 of the width left after 24 dp, so about
        // 2.67 cards fit across, and the height wraps its content (-2). E.g. 1080 px at 3x
        // density: (1080 - 72) * 3 / 8 = 378 px.
        if (this.itemCount > 3) {
            availableWidth = width - ((int) ViewUtils.dpToPx(24.0F));
            containerParams.width = availableWidth * 3 / 8;
            containerParams.height = -2;
        } else {
            // With three or fewer items, each card takes a third of the width left after 40 dp and
            // matches its parent's height (-1); e.g. (1080 - 120) / 3 = 320 px.
            availableWidth = width - ((int) ViewUtils.dpToPx(40.0F));
            containerParams.width = availableWidth / 3;
            containerParams.height = -1;
        }
    }


    /**
     * Stores the row size first because bindItem reads it for the margins and the width.
     */
    public final void bindItemWithCount(int position, ContentInfoItem t, int itemCount) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.itemCount = itemCount;
        bindItem(position, t);
    }

    public final kotlin.jvm.functions.Function1 getOnVodPlayClick() {
        return this.onVodPlayClick;
    }

    public MultiGoodsViewHolder(kotlin.jvm.functions.Function1 onVodPlayClick, kotlin.jvm.functions.Function1 onActionClick, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onVodPlayClick, "onVodPlayClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onVodPlayClick = onVodPlayClick;
        this.onActionClick = onActionClick;
        this.containerView = containerView;
        // GoodsCardBinding.bind runs only on the first getBinding call, not during construction.
        this.binding = (kotlin.Lazy) kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
            public final GoodsCardBinding invoke() {
                return GoodsCardBinding.bind(MultiGoodsViewHolder.this.getContainerView());
            }
        }));
    }


}
