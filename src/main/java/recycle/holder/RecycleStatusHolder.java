/*
 * Fills the status card for a recycling order: device image, apply date, model and formatted
 * prices, plus a background, title and message for the cancel, not-retrieved and bonus-sending
 * states. The card views come from a StatusCardBinding created lazily from the container view. The
 * view-all link forwards the order id to the RecyclingDetailCallback after a 700 ms repeat filter.
 * bindStatus is the shared step that paints the card for each handled state.
 */
package recycle.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.PhonePriceBinding;
import app.binding.StatusCardBinding;
import app.recycle.step.OrderItem;
import app.recycling2.RecyclingDetailCallback;
import app.recycling2.RecyclingStatus;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import format.DateFormatUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import util.ViewUtils;
import ui.transform.RoundedCornersTransformation;

/**
 * 回收詳細狀態 Holder
 */
public final class RecycleStatusHolder extends BaseViewHolder<OrderItem> {

    /**
     * Built on the first getBinding call from containerView, which the constructor assigns before
     * any bind can run.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    public final RecyclingDetailCallback listener;
    public final View containerView;

    public RecycleStatusHolder(View containerView, RecyclingDetailCallback listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
    }

    @Override
    public void bind(int widthSizeSpace, OrderItem item) {
        Glide.with(getContainerView().getContext())
            .load(item.getDeviceImageUrl())
            .placeholder(R.drawable.main_page_load_default)
            .transform(new RoundedCornersTransformation(4))
            .into(getBinding().layBase.imgPhone);

        PhonePriceBinding phoneInfo = getBinding().layBase;
        phoneInfo.tvDate.setText(item.applyDateText());

        View tvViewAll = phoneInfo.tvViewAll;
        // A new handler is set on each bind; the order id comes from the item captured here, not
        // from a field.
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // 700ms 內的重複點擊不處理
                if (now - lastClickTime > 700L) {
                    getListener().onDeviceChanged(item.getOrderId());
                    lastClickTime = now;
                }
            }
        });

        phoneInfo.tvModelName.setText(item.getDevice());
        // Each price string comes from a resource template filled by DateFormatUtils.format with
        // the item's value.
        phoneInfo.tvPredictionPrice.setText(DateFormatUtils.format(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_prediction_price), item.getPredictionPrice()));
        phoneInfo.tvActualPrice.setText(DateFormatUtils.format(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_actual_price), item.statusText()));

        // Cancel and DontRetrievePhone share the cancel background and title, and BonusSending
        // uses the bonus background and complete title. All three show getCompleteMessage as the
        // card text. Other states leave the card's background and texts as the previous bind set
        // them.
        RecyclingStatus status = item.currentState();
        switch (status) {
            case Cancel:
            case DontRetrievePhone:
                bindStatus(R.drawable.bg_phone_recycle_cancel, R.string.recycling_record_order_cancel, item.getCompleteMessage(), getBinding());
                break;
            case BonusSending:
                bindStatus(R.drawable.bg_phone_recycle_bonus, R.string.recycling_record_order_complete, item.getCompleteMessage(), getBinding());
                break;
            default: break;
        }
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * Resolves the background drawable and the title string from their resource ids using the card
     * root's context, then puts content into the time text view unchanged.
     */
    public final void bindStatus(int backgroundId, int titleId, String content, StatusCardBinding binding) {
        Drawable background = ViewUtils.getDrawable(binding.getRoot().getContext(), backgroundId);
        binding.bg.setBackground(background);
        binding.tvStatus.setText(ViewUtils.getString(binding.getRoot().getContext(), titleId));
        binding.tvStatusTime.setText(content);
    }

    public final StatusCardBinding getBinding() {
        return (StatusCardBinding) binding.getValue();
    }

    private final class BindingProvider extends Lambda<StatusCardBinding> implements Function0<StatusCardBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public StatusCardBinding invoke() {
            return StatusCardBinding.bind(getContainerView());
        }
    }

    public final RecyclingDetailCallback getListener() {
        return listener;
    }
}
