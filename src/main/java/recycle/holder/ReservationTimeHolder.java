/*
 * Shows reservation details for an order: receiver name, phone, full address and reservation time.
 * The values are read from a LogisticsItem into a ReceiverInfoBinding that is built lazily from
 * the container view.
 */
package recycle.holder;

import android.content.Context;
import android.view.View;

import app.binding.ReceiverInfoBinding;
import app.recycle.step.LogisticsItem;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 預約資訊相關的Holder
 */
public final class ReservationTimeHolder extends BaseViewHolder<LogisticsItem> {

    /**
     * Created on the first getBinding call; this row keeps no listener because it handles no
     * clicks.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    public final View containerView;

    public ReservationTimeHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(int widthSizeSpace, LogisticsItem item) {
        // The binding is fetched once and the local is reused for all four fields.
        ReceiverInfoBinding receiverInfo = getBinding();
        receiverInfo.tvName.setText(item.getName());
        receiverInfo.tvPhone.setText(item.getTextPhone());
        receiverInfo.tvAddress.setText(item.fullAddress());

        Context context = getContainerView().getContext();
        // The time line is a string resource with one format argument, filled with receiveTimeText
        // through the container view's context.
        String contentText = context.getString(R.string.recycling_reservation_time, item.receiveTimeText());
        receiverInfo.tvTime.setText(contentText);
    }

    public View getContainerView() {
        return containerView;
    }

    public final ReceiverInfoBinding getBinding() {
        return (ReceiverInfoBinding) binding.getValue();
    }

    private final class BindingProvider extends Lambda<ReceiverInfoBinding> implements Function0<ReceiverInfoBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public ReceiverInfoBinding invoke() {
            return ReceiverInfoBinding.bind(getContainerView());
        }
    }
}
