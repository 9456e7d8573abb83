/*
 * Shows one recycling order as a card with the device image, the apply date, the model name, the
 * predicted and actual price lines, and a horizontal strip of order steps. The view binding and
 * the step adapter are lazy, but the constructor reads both at once to set up the inner
 * RecyclerView, so both exist once construction ends. bind fills every field from an OrderItem,
 * refills the holder's own adapter with the item's steps, and scrolls the strip. It also attaches
 * a debounced "view all" click that sends the order id to the callback.
 */
package recycle.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhonePriceBinding;
import app.binding.StepsCardBinding;
import format.DateFormatUtils;
import app.recycle.step.OrderItem;
import app.recycling2.RecyclingDetailCallback;
import app.records.StepRecordAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.ui.spacing.ColumnSpacingDecoration;
import util.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.transform.RoundedCornersTransformation;

public final class RecyclingRecordViewHolder extends BaseViewHolder<OrderItem> {

    public final View rootView;
    public final RecyclingDetailCallback listener;
    /**
     * Filled by AdapterFactory on first read. The constructor reads it to attach it to the step
     * list, so each holder owns one adapter that every bind refills.
     */
    public final Lazy adapter;
    public final Lazy binding;

    public RecyclingRecordViewHolder(final View containerView, final RecyclingDetailCallback listener) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        rootView = containerView;
        this.listener = listener;
        adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        // Binds StepsCardBinding to this holder's root view the first time the binding lazy is
        // read.
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public final StepsCardBinding invoke() {
                return StepsCardBinding.bind(RecyclingRecordViewHolder.this.getRootView());
            }
        }
        binding = LazyKt.lazy(new BindingFactory());
        // Reading the binding here forces the lazy, so the view lookup runs during construction
        // and not on the first bind.
        RecyclerView rvSteps = getBinding().rvSteps;
        rvSteps.setLayoutManager(new LinearLayoutManager(getRootView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSteps.setAdapter(getAdapter());
        // Spacing of 0, 5 and 0 dp, converted to pixels for this context. It is added once per
        // holder, so rebinding never stacks decorations.
        rvSteps.addItemDecoration(new ColumnSpacingDecoration(DimenUtils.dpToPxForContext(getRootView().getContext(), 0), DimenUtils.dpToPxForContext(getRootView().getContext(), 5), DimenUtils.dpToPxForContext(getRootView().getContext(), 0)));
        rvSteps.setHasFixedSize(true);
    }

    public View getRootView() {
        return rootView;
    }

    public final RecyclingDetailCallback getListener() {
        return listener;
    }

    public final StepRecordAdapter getAdapter() {
        return (StepRecordAdapter) adapter.getValue();
    }

    public final StepsCardBinding getBinding() {
        return (StepsCardBinding) binding.getValue();
    }


    @Override
    public void bind(final int position, final OrderItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The placeholder stays until the image at the device URL loads. Loading into the same
        // ImageView replaces any earlier Glide request for it, which matters when the holder is
        // rebound.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(getRootView().getContext()).load(t.getDeviceImageUrl()).placeholder(R.drawable.main_page_load_default)).transform(new RoundedCornersTransformation(4));
        request.into(getBinding().stepsBinding.imgPhone);
        PhonePriceBinding viewBinding = getBinding().stepsBinding;
        viewBinding.tvDate.setText(t.applyDateText());
        View tvViewAll = viewBinding.tvViewAll;
        // Each bind makes a new LongRef that starts at 0, so the debounce window restarts on every
        // rebind. The first click is always handled, since the current time is far above 700 ms.
        tvViewAll.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), 700L, this, t));
        viewBinding.tvModelName.setText(t.getDevice());
        // The resource string serves as a format pattern, and the prediction price is its
        // argument.
        viewBinding.tvPredictionPrice.setText(DateFormatUtils.format(ViewUtils.getString(getRootView().getContext(), R.string.recycling_record_prediction_price), t.getPredictionPrice()));
        viewBinding.tvActualPrice.setText(DateFormatUtils.format(ViewUtils.getString(getRootView().getContext(), R.string.recycling_record_actual_price), t.statusText()));
        // The steps are replaced before scrolling, so the scroll positions below refer to the new
        // list.
        getAdapter().replaceItems(t.buildSteps());
        RecyclerView rvSteps = getBinding().rvSteps;
        // The first three dated steps keep the list at its start; with no dated step the last step is shown.
        if ((t.findLastDatedStepIndex() < 3 && t.findLastDatedStepIndex() != -1)) {
            // This branch takes any index below 3 except -1; for example, 2 or even -2 both scroll
            // to the first step.
            rvSteps.scrollToPosition(0);
        } else if (t.findLastDatedStepIndex() == -1) {
            rvSteps.scrollToPosition(t.lastStepIndex());
        } else {
            // Example: a last dated index of 5 scrolls straight to step 5.
            rvSteps.scrollToPosition(t.findLastDatedStepIndex());
        }
    }

    // Ignores clicks that come within intervalMs of the last handled one.
    private final class DebouncedClickListener implements View.OnClickListener {

        private final Ref.LongRef lastClickTime;
        private final long intervalMs;
        private final RecyclingRecordViewHolder holder;
        private final OrderItem item;

        public DebouncedClickListener(Ref.LongRef lastClickTime, long intervalMs, RecyclingRecordViewHolder holder, OrderItem item) {
            this.lastClickTime = lastClickTime;
            this.intervalMs = intervalMs;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            long now = System.currentTimeMillis();
            // The check is strictly greater, so a click exactly 700 ms after the last handled one
            // is still dropped. The time is stored only after a handled click, so dropped clicks
            // do not push the window forward: handled at 1000, dropped at 1500, handled at 1701.
            if (now - lastClickTime.element > intervalMs) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // item is the OrderItem captured at bind time, so after a rebind the new listener
                // reports the new order's id.
                holder.getListener().onDeviceChanged(item.getOrderId());
                lastClickTime.element = now;
            }
        }
    }

    /**
     * A stateless shared factory: each invoke builds a fresh StepRecordAdapter, so holders never
     * share one adapter.
     */
    private static final class AdapterFactory extends Lambda implements Function0 {

        public static final AdapterFactory INSTANCE = new AdapterFactory();

        public AdapterFactory() {
            super(0);
        }

        @Override
        public final StepRecordAdapter invoke() {
            return new StepRecordAdapter();
        }
    }
}
