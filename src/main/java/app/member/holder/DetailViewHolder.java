/*
 * Shows a logistics entry's contact name, phone, receive time, region and address in an address
 * layout. bind casts the adapter item to LogisticsItem, and bindData copies each field directly
 * into its text view.
 */
package app.member.holder;

import android.view.View;

import app.binding.OrderAddressBinding;
import app.recycling.wrapper.LogisticsItem;
import app.search.text.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DetailViewHolder extends BaseViewHolder {
    public final View containerView;
    /**
     * Binds the address layout to containerView lazily, on the first getBinding call.
     */
    public final Lazy binding$delegate;
    public DetailViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(() -> OrderAddressBinding.bind(getContainerView()));
    }
    public final OrderAddressBinding getBinding() {
        return (OrderAddressBinding) this.binding$delegate.getValue();
    }
    @Override
    public void bind(int position, Object item) {
        // Any item that is not a LogisticsItem throws ClassCastException here.
        bindData(position, (LogisticsItem) item);
    }
    public void bindData(int pos, LogisticsItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final OrderAddressBinding binding = getBinding();
        binding.name.setText(t.getContactName());
        binding.phone.setText(t.getContactPhone());
        binding.receiveTime.setText(t.getReceiveTime());
        binding.addressArea.setText(t.getRegion());
        binding.address.setText(t.getAddress());
    }
    public View getContainerView() {
        return this.containerView;
    }
}
