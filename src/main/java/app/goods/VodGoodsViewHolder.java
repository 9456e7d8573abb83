/*
 * Binds one content item into a product card. The card shows a rounded image in a roughly 16:9
 * box, an optional play icon, title views filled through TitleBinder and up to three price lines.
 * Card width is computed once in the constructor from the screen width and reused on every bind.
 * Card taps forward the item's action, or an empty ActionResult, to onActionClick, while play-icon
 * taps pass the content result to onVodPlayClick. Both send a TvChannelHelper click event with
 * their own label, and each drops taps within 700 ms of its last accepted one.
 */
package app.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

import app.binding.ProductCardBinding;
import resources.FragmentResourceUtils;
import app.home.adapter.TitleBinder;
import app.intent.DeviceIdProvider;
import goods.video.items.ContentInfoItem;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import util.ViewUtils;

import alarm.TvChannelHelper;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VodGoodsViewHolder extends BaseViewHolder {
    public final View containerView;
    /**
     * Fixed at construction; bindItem hands this value to the title binder, not its position
     * argument.
     */
    public final int position;
    public final kotlin.jvm.functions.Function1 onVodPlayClick;
    public final kotlin.jvm.functions.Function1 onActionClick;
    /**
     * Holds a ProductCardBinding that is built from containerView on the first getBinding call.
     */
    public final kotlin.Lazy binding;
    /**
     * Screen width / 1.2, computed once here and not recomputed on bind.
     */
    public final int itemWidth;

    public VodGoodsViewHolder(int position,
                              kotlin.jvm.functions.Function1 onVodPlayClick,
                              kotlin.jvm.functions.Function1 onActionClick,
                              View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onVodPlayClick, "onVodPlayClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.position = position;
        this.onVodPlayClick = onVodPlayClick;
        this.onActionClick = onActionClick;
        this.containerView = containerView;

        binding = kotlin.LazyKt.lazy(new BindingInitializer());
        // containerView must already be set, because computeCardWidth reads its context.
        itemWidth = computeCardWidth();
        // No padding is subtracted, so the container and, in bindItem, the image both use this
        // full width.
        getContainerView().getLayoutParams().width = itemWidth;
    }

    public static final kotlin.jvm.functions.Function1 getOnActionClick(VodGoodsViewHolder holder) {
        return holder.onActionClick;
    }

    public static final kotlin.jvm.functions.Function1 getOnVodPlayClick(VodGoodsViewHolder holder) {
        return holder.onVodPlayClick;
    }

    public View getContainerView() {
        return containerView;
    }

    public final ProductCardBinding getBinding() {
        return (ProductCardBinding) binding.getValue();
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (ContentInfoItem) t);
    }

    public void bindItem(int position, final ContentInfoItem t) {

        final ProductCardBinding binding = getBinding();

        getContainerView().setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first tap passes; rebinding installs a new listener and resets
            // the timer.
            final LongRef lastClickTime = new LongRef();

            @Override
            public final void onClick(View it) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - this.lastClickTime.element > 700) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");

                    kotlin.jvm.functions.Function1 actionClick = getOnActionClick(VodGoodsViewHolder.this);
                    ActionResult action = t.getContentInfoResult().getAction();
                    // onActionClick never receives null; a missing action becomes an empty
                    // ActionResult.
                    if (action == null) {
                        action = new ActionResult();
                    }

                    actionClick.invoke(action);
                    // Sent after the callback with the goods label; play-icon taps use the play
                    // label instead.
                    TvChannelHelper.INSTANCE.sendTvChannelClick(t.getContentInfoResult(), FragmentResourceUtils.getString(VodGoodsViewHolder.this.itemView, R.string.ga_label_video_play_video_goods));
                    this.lastClickTime.element = clickTime;
                }

            }
        });

        Glide.with(getContainerView().getContext())
                .load(t.getContentInfoResult().getContentImage())
                .placeholder(R.drawable.main_page_load_default)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimenUtils.dpToPxByXdpi(getContainerView().getContext(), 4))))
                .into(binding.dmImageView);
        binding.dmImageView.getLayoutParams().width = itemWidth;
        // Height follows width at 1.77: e.g. 900 px wide gives 900 / 1.77 ≈ 508.5, truncated to
        // 508 px.
        binding.dmImageView.getLayoutParams().height = (int) ((float) itemWidth / 1.77);
        // The icon and its listener depend only on the vod URL; the live URL is not checked here.
        if (ViewUtils.isNotEmpty(t.getContentInfoResult().getVodUrl())) {
            ImageView vodPlayImage = binding.vodPlayImage;
            Intrinsics.checkNotNullExpressionValue(vodPlayImage, "vodPlayImage");
            util.ViewUtils.show(vodPlayImage);
            View vodPlayView = binding.vodPlayImage;

            vodPlayView.setOnClickListener(new View.OnClickListener() {
                final LongRef vodLastClickTime = new LongRef();

                @Override
                public final void onClick(View it) {
                    long clickTime = System.currentTimeMillis();
                    if (clickTime - this.vodLastClickTime.element > 700) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // Passes the content result rather than its action.
                        getOnVodPlayClick(VodGoodsViewHolder.this).invoke(t.getContentInfoResult());
                        TvChannelHelper.INSTANCE.sendTvChannelClick(t.getContentInfoResult(), FragmentResourceUtils.getString(VodGoodsViewHolder.this.itemView, R.string.ga_label_video_play_video_play));
                        this.vodLastClickTime.element = clickTime;
                    }

                }
            });
        } else {
            ImageView vodPlayImage = binding.vodPlayImage;
            Intrinsics.checkNotNullExpressionValue(vodPlayImage, "vodPlayImage");
            util.ViewUtils.hide(vodPlayImage);
        }
        TitleBinder.Helper titleHelper = TitleBinder.Helper;
        int itemPosition = this.position;
        UnderlinedTextView underlineTitleView = binding.cardUnderlineTitleName;
        Intrinsics.checkNotNullExpressionValue(underlineTitleView, "cardUnderlineTitleName");
        TextView titleView = binding.cardTitleName;
        Intrinsics.checkNotNullExpressionValue(titleView, "cardTitleName");
        TextView secondTitleView = binding.cardSecondTitleName;
        Intrinsics.checkNotNullExpressionValue(secondTitleView, "cardSecondTitleName");
        titleHelper.bindTitles(itemPosition, t, underlineTitleView, titleView, secondTitleView);
        // The list may be null; each of the three price views reads the entry whose index matches
        // its slot.
        List adPriceString = t.getContentInfoResult().getAdPriceString();
        Collection priceCollection = (Collection) adPriceString;
        // A null or empty list hides all three price views at once.
        boolean noPrices = priceCollection == null || priceCollection.isEmpty();
        if (noPrices) {
            TextView priceView = binding.cardPriceFirst;
            Intrinsics.checkNotNullExpressionValue(priceView, "cardPriceFirst");
            util.ViewUtils.hide(priceView);
            priceView = binding.cardPriceSecond;
            Intrinsics.checkNotNullExpressionValue(priceView, "cardPriceSecond");
            util.ViewUtils.hide(priceView);
            priceView = binding.cardPriceThird;
            Intrinsics.checkNotNullExpressionValue(priceView, "cardPriceThird");
            util.ViewUtils.hide(priceView);
        } else {
            // Three fixed slots: getOrNull yields null past the end of the list, and setPriceText
            // hides that slot. E.g. a two-entry list shows the first two and hides the third, and
            // entries after index 2 are never shown.
            for (int index = 0; index < 3; ++index) {
                switch (index) {
                    case 0:
                        TextView firstPriceView = binding.cardPriceFirst;
                        Intrinsics.checkNotNullExpressionValue(firstPriceView, "cardPriceFirst");
                        setPriceText(firstPriceView, (String) CollectionsKt.getOrNull(adPriceString, 0));
                        break;
                    case 1:
                        TextView secondPriceView = binding.cardPriceSecond;
                        Intrinsics.checkNotNullExpressionValue(secondPriceView, "cardPriceSecond");
                        setPriceText(secondPriceView, (String) CollectionsKt.getOrNull(adPriceString, 1));
                        break;
                    case 2:
                        TextView thirdPriceView = binding.cardPriceThird;
                        Intrinsics.checkNotNullExpressionValue(thirdPriceView, "cardPriceThird");
                        setPriceText(thirdPriceView, (String) CollectionsKt.getOrNull(adPriceString, 2));
                }
            }
        }

    }

    /**
     * Same rule as the constructor width: screen width / 1.2, truncated; e.g. 1080 px gives 900
     * px.
     */
    public final int computeCardWidth() {
        DeviceIdProvider provider = DeviceIdProvider.instance;
        Context context = getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        return (int) ((float) provider.getScreenWidth(context) / 1.2);
    }

    /**
     * Hides the view for null, empty or whitespace-only text; otherwise it sets the text and shows
     * the view, so a view hidden by an earlier bind appears again.
     */
    public final void setPriceText(TextView view, String text) {
        boolean isBlank;
        if (text == null || StringsKt.isBlank(text)) {
            isBlank = true;
        } else {
            isBlank = false;
        }

        if (isBlank) {
            util.ViewUtils.hide(view);
        } else {
            view.setText((CharSequence) text);
            util.ViewUtils.show(view);
        }

    }

    /**
     * Lazy initializer that binds ProductCardBinding to containerView when getBinding first runs.
     */
    private final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        public final ProductCardBinding invoke() {
            return ProductCardBinding.bind(VodGoodsViewHolder.this.getContainerView());
        }

        BindingInitializer() {
            super(0);
        }
    }
}
