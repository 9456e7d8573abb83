/*
 * Binds one ad banner image. It adjusts the image's horizontal margins when the image sits in a
 * grid, loads it with a placeholder, sets a click handler and reports the item's mdiv to
 * impressListener on every bind. Tapping a goods item first hands the action value, image and
 * title to GoodsDataCache and calls its preload with the image, then passes the action to
 * actionListener.
 */
package app.home.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.SingleImageBinding;
import app.home.items.AdBannerItem;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import goods2.GoodsDataCache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdViewHolder extends BaseViewHolder {
    public final Function1 actionListener;
    public final Function1 impressListener;
    public final View containerView;
    /**
     * Resolved on the first getBinding call and reused across binds.
     */
    public final Lazy binding$delegate;

    public ImageAdViewHolder(Function1 onActionClick, Function1 impressListener, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.actionListener = onActionClick;
        this.impressListener = impressListener;
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(new Function0() {
            public final SingleImageBinding invoke() {
                return SingleImageBinding.bind(ImageAdViewHolder.this.getContainerView());
            }
        });
    }

    public void bindItemData(int i, AdBannerItem adBannerItem) {
        int marginStart;
        int marginEnd;
        Intrinsics.checkNotNullParameter(adBannerItem, "t");
        ImageView imageView = getBinding().image;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Margins change only inside a GridLayoutManager; other layout params are left as they
        // are.
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            // Items alternate between the two grid columns, leaving a gap between them
            if (adBannerItem.getPosition() % 2 != 0) {
                // Example: position 3 is odd, giving a 5 dp start margin and 0 end; position 4
                // gets 0 start and a 5 dp end. Parity comes from the item's own position value.
                marginStart = DimenUtils.dpToPxForContext(getContainerView().getContext(), 5);
                marginEnd = DimenUtils.dpToPxForContext(getContainerView().getContext(), 0);
            } else {
                marginStart = DimenUtils.dpToPxForContext(getContainerView().getContext(), 0);
                marginEnd = DimenUtils.dpToPxForContext(getContainerView().getContext(), 5);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(marginStart);
            marginLayoutParams.setMarginEnd(marginEnd);
            // Setting the params again makes the view pick up the new margins on the next layout
            // pass.
            imageView.setLayoutParams(layoutParams);
        }
        // Glide uses the container's context, and the placeholder shows until the image loads.
        Glide.with(getContainerView().getContext()).load(adBannerItem.getAdImage())
                .placeholder(R.drawable.main_page_load_default).into(imageView);
        imageView.setOnClickListener(view -> onImageClick(adBannerItem, this, view));
        // Runs on every bind, including rebinding the same item.
        this.impressListener.invoke(adBannerItem.getMdiv());
    }

    public static final void onImageClick(AdBannerItem adBannerItem, ImageAdViewHolder imageAdViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adBannerItem, "$t");
        Intrinsics.checkNotNullParameter(imageAdViewHolder, "this$0");
        // The cache calls are made before the action is passed on.
        if (adBannerItem.isGoods()) {
            GoodsDataCache.putData(adBannerItem.getAction().getValue(), adBannerItem.getAdImage(), adBannerItem.getAdTitle());
            GoodsDataCache.preloadImage(imageAdViewHolder.getContainerView().getContext(), adBannerItem.getAdImage());
        }
        imageAdViewHolder.actionListener.invoke(adBannerItem.getAction());
    }

    public final SingleImageBinding getBinding() {
        return (SingleImageBinding) this.binding$delegate.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(int i, Object obj) {
        // The cast throws ClassCastException unless the adapter passes an AdBannerItem.
        bindItemData(i, (AdBannerItem) obj);
    }
}
