/*
 * Binds one content item into a wide card. It loads the content image with rounded corners, sizes
 * the card from the screen width, shows a live or replay badge and fills the title views through
 * TitleBinder. The view binding is created lazily, but the constructor already reads it to size
 * the image, so the binding exists once construction ends. A tap on the card is debounced to 700
 * ms and forwards the item's action to the callback given at construction.
 */
package app.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

import app.binding.ProgramCardBinding;
import app.home.adapter.TitleBinder;
import app.intent.DeviceIdProvider;
import goods.video.items.ContentInfoItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.transform.RoundedCornersTransformation;

import util.ViewUtils;

public  final class LiveCardViewHolder2 extends BaseViewHolder {
    public final View containerView;
    /**
     * Fixed at construction; bindItem passes this value to the title binder, not its own position
     * argument.
     */
    public final int position;
    public final kotlin.jvm.functions.Function1 onActionClick;
    /**
     * Holds a ProgramCardBinding that is built from containerView on the first getBinding call.
     */
    public final kotlin.Lazy binding;

    /**
     * Static accessor that the anonymous click listener uses to reach the callback.
     */
    public static final kotlin.jvm.functions.Function1 getOnActionClick(LiveCardViewHolder2 holder) {
        return holder.onActionClick;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public final ProgramCardBinding getBinding() {
        return (ProgramCardBinding) this.binding.getValue();
    }

    @Override
    public void bind(int position, Object o) {
        bindItem(position, (ContentInfoItem) o);
    }

    public void bindItem(int position, final ContentInfoItem t) {

        View rootView = getContainerView();
        rootView.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first tap always passes the 700 ms check; every bind installs a
            // new listener and so a fresh timer.
            final LongRef lastClickTime = new LongRef();

            @Override
            public final void onClick(View it) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - this.lastClickTime.element > 700) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");

                    kotlin.jvm.functions.Function1 actionClick = getOnActionClick(LiveCardViewHolder2.this);
                    ActionResult action = t.getContentInfoResult().getAction();
                    // The callback never receives null: a missing action becomes a new, empty
                    // ActionResult.
                    if (action == null) {
                        action = new ActionResult();
                    }

                    actionClick.invoke(action);
                    // Updated only for accepted taps, so taps at 1000, 1500 and 1800 ms fire at
                    // 1000 and 1800 only, because 1500 - 1000 = 500 is not above 700.
                    this.lastClickTime.element = clickTime;
                }

            }
        });
        Glide.with(getContainerView().getContext()).load(t.getContentInfoResult().getContentImage()).placeholder(R.drawable.main_page_load_default)
                .transform(new RoundedCornersTransformation(5))
                .into(getBinding().edmImage);
        // Card width is the computed width minus the container's horizontal padding; e.g. 900 px
        // with 16 px on each side gives 868 px.
        int itemWidth = computeCardWidth() - (getContainerView().getPaddingLeft() + getContainerView().getPaddingRight());
        getContainerView().getLayoutParams().width = itemWidth;
        // "1" shows the live badge and "2" shows the replay badge. Any other value hides both.
        if (Intrinsics.areEqual(t.getContentInfoResult().isLive(), "1")) {
            ImageView liveImage = getBinding().topLiveImage;
            Intrinsics.checkNotNullExpressionValue(liveImage, "binding.imgTopLive");
            ViewUtils.show(liveImage);
            liveImage = getBinding().topReplayImage;
            Intrinsics.checkNotNullExpressionValue(liveImage, "binding.imgTopReplay");
            ViewUtils.hide(liveImage);
        } else if (Intrinsics.areEqual(t.getContentInfoResult().isLive(), "2")) {
            ImageView replayImage = getBinding().topLiveImage;
            Intrinsics.checkNotNullExpressionValue(replayImage, "binding.imgTopLive");
            ViewUtils.hide(replayImage);
            replayImage = getBinding().topReplayImage;
            Intrinsics.checkNotNullExpressionValue(replayImage, "binding.imgTopReplay");
            ViewUtils.show(replayImage);
        } else {
            ViewUtils.hide(getBinding().topLiveImage);
            ViewUtils.hide(getBinding().topReplayImage);
        }

        TitleBinder.Helper titleHelper = TitleBinder.Helper;
        int itemPosition = this.position;
        UnderlinedTextView underlineTitleView = getBinding().cardUnderlineTitle;
        Intrinsics.checkNotNullExpressionValue(underlineTitleView, "binding.cardUnderlineTitleName");
        TextView titleView = getBinding().cardTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.cardTitleName");
        TextView secondTitleView = getBinding().cardSecondTitle;
        Intrinsics.checkNotNullExpressionValue(secondTitleView, "binding.cardSecondTitleName");
        titleHelper.bindTitles(itemPosition, t, underlineTitleView, titleView, secondTitleView);
    }

    /**
     * Screen width divided by 1.2 and truncated; e.g. a 1080 px screen gives 900 px.
     */
    public final int computeCardWidth() {
        DeviceIdProvider provider = DeviceIdProvider.instance;
        Context context = getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        return (int) ((float) provider.getScreenWidth(context) / 1.2);
    }

    public LiveCardViewHolder2(int position, kotlin.jvm.functions.Function1 onActionClick, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.position = position;
        this.onActionClick = onActionClick;
        this.containerView = containerView;
        // Must be assigned before the getBinding calls below, which read this field.
        this.binding = kotlin.LazyKt.lazy(new BindingInitializer());
        int itemWidth = this.computeCardWidth() - (this.itemView.getPaddingLeft() + this.itemView.getPaddingRight());
        // Gives the image a roughly 16:9 box: e.g. 868 px wide gives 868 / 1.77 ≈ 490.4, truncated
        // to 490 px high.
        this.getBinding().edmImage.getLayoutParams().width = itemWidth;
        this.getBinding().edmImage.getLayoutParams().height = (int) ((float) itemWidth / 1.77);
    }

    /**
     * Lazy initializer that binds ProgramCardBinding to containerView; the arity of 0 passed to
     * Lambda matches Function0.
     */
    private final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        public final ProgramCardBinding invoke() {
            return ProgramCardBinding.bind(LiveCardViewHolder2.this.getContainerView());
        }

        BindingInitializer() {
            super(0);
        }
    }
}
