/*
 * Binds one recycling order summary into a list row: device image, model, predicted price and
 * status text, plus a report link and a cancel button that are shown or hidden according to the
 * item. The row views come from a ModelPriceBinding created lazily from the container view on the
 * first getBinding call. Both click handlers forward to the RecyclingListCallback given at
 * construction. Each handler ignores clicks that come within 700 ms of the last accepted one.
 */
package recycle.holder;

import android.view.View;

import app.binding.ModelPriceBinding;
import app.recycle.step.OrderStatusItem;
import app.recycling2.PickupStatus;
import app.recycling2.RecyclingListCallback;
import app.recycling2.RecyclingStatus;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import util.ViewUtils;
import ui.transform.RoundedCornersTransformation;

/**
 * 回收單列表ViewHolder
 */
public final class RecordItemHolder extends BaseViewHolder<OrderStatusItem> {

    /**
     * Built on first access by BindingProvider, which reads containerView, so it must not be read
     * before the constructor assigns that field.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    public final RecyclingListCallback listener;
    public final View containerView;

    public RecordItemHolder(View containerView, RecyclingListCallback listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
    }

    @Override
    public void bind(int widthSizeSpace, OrderStatusItem item) {
        // The placeholder shows until the image loads, and the corners are rounded with radius 6.
        Glide.with(getContainerView())
            .load(item.getDeviceImageUrl())
            .placeholder(R.drawable.main_page_load_default)
            .transform(new RoundedCornersTransformation(6))
            .into(getBinding().imgPhone);

        getBinding().tvModelName.setText(item.getDevice());
        getBinding().tvPredictionPrice.setText(item.getPredictionPrice());
        getBinding().tvActualPrice.setText(item.statusText());

        View viewReport = getBinding().viewReport;
        if (item.hasDeviceReport()) {
            ViewUtils.show(viewReport);
        } else {
            ViewUtils.hide(viewReport);
        }
        // A new listener is set on every bind, so its lastClickTime starts at 0 and the first
        // click always passes. For example, clicks at t and t+500 ms send one onFilter, and a
        // third click at t+800 ms sends another.
        viewReport.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // 700ms 內的重複點擊不處理
                if (now - lastClickTime > 700L) {
                    getListener().onFilter(item.getDeviceReportUrl());
                    lastClickTime = now;
                }
            }
        });

        View cancel = getBinding().tvCancel;
        if (item.isActionable()) {
            ViewUtils.show(cancel);
        } else {
            ViewUtils.hide(cancel);
        }
        // The handler is attached even when the button is hidden, and it reads the item's state at
        // click time. A RecycleSuccess or PickUp state sends onItemAction with the matching
        // confirmation text and PickupStatus code; any other state only asks the listener to
        // refresh.
        cancel.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime > 700L) {
                    int state = item.getState();
                    if (state == RecyclingStatus.RecycleSuccess.getCode()) {
                        getListener().onItemAction(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_confirm_cancel),
                            PickupStatus.RecycleSuccess.getCode());
                    } else if (state == RecyclingStatus.PickUp.getCode()) {
                        getListener().onItemAction(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_confirm_cancel_pick_up),
                            PickupStatus.PickUp.getCode());
                    } else {
                        getListener().onRefresh();
                    }
                    lastClickTime = now;
                }
            }
        });
    }

    public View getContainerView() {
        return containerView;
    }

    public final ModelPriceBinding getBinding() {
        return (ModelPriceBinding) binding.getValue();
    }

    private final class BindingProvider extends Lambda<ModelPriceBinding> implements Function0<ModelPriceBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public ModelPriceBinding invoke() {
            return ModelPriceBinding.bind(getContainerView());
        }
    }

    /**
     * 取得回收單資訊列表 callback interface
     */
    public final RecyclingListCallback getListener() {
        return listener;
    }
}
