/*
 * Fills an order card with an OrderResultItem's order id, apply date, device and price. bind casts
 * the adapter's item, and bindData copies each value unchanged into its text view, using a binding
 * created on first use.
 */
package app.member.holder;

import android.view.View;

import app.binding.OrderCardBinding;
import app.recycling.wrapper.OrderResultItem;
import app.search.text.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryViewHolder extends BaseViewHolder {
    public final View containerView;
    public final Lazy binding$delegate;
    public SummaryViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(() -> OrderCardBinding.bind(getContainerView()));
    }
    public final OrderCardBinding getBinding() {
        return (OrderCardBinding) this.binding$delegate.getValue();
    }
    @Override
    public void bind(int position, Object item) {
        // An item of any other type throws ClassCastException.
        bindData(position, (OrderResultItem) item);
    }
    public void bindData(int pos, OrderResultItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final OrderCardBinding binding = getBinding();
        binding.tvOrderId.setText(t.getOrderId());
        binding.tvApplyDate.setText(t.getApplyDate());
        binding.tvModelName.setText(t.getDevice());
        // The price is shown exactly as the item supplies it; no formatting happens here.
        binding.tvPredictPrice.setText(t.getPrice());
    }
    public View getContainerView() {
        return this.containerView;
    }
}
