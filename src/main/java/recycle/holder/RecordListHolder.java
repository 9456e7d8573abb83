/*
 * Shows one recycling order in detail: device image, apply date, model, formatted prices, a
 * horizontal list of progress steps, and action buttons chosen by the order's current state. The
 * constructor sets up the step list once, so its layout, adapter, spacing and scroll-driven shadow
 * survive recycling. Each bind refills the text, swaps the adapter's steps, picks a scroll
 * position and calls updateButtons. Button handlers read the orderId field when clicked, so they
 * act on the most recently bound order. Each click passes a 700 ms repeat filter before reaching
 * the RecyclingDetailCallback.
 */
package recycle.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageUploadDialogBinding;
import app.binding.PhonePriceBinding;
import app.records.StepRecordAdapter;
import app.recycle.step.OrderItem;
import app.recycling2.PickupStatus;
import app.recycling2.RecyclingDetailCallback;
import app.recycling2.RecyclingStatus;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.ui.spacing.ColumnSpacingDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import format.DateFormatUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import util.ViewUtils;
import ui.transform.RoundedCornersTransformation;

/**
 * 回收單列表ViewHolder
 */
public final class RecordListHolder extends BaseViewHolder<OrderItem> {
    public static final Companion Companion = new Companion();
    /**
     * Created on the first getBinding call, which the constructor makes right after assigning
     * containerView; BindingProvider needs that field.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    /**
     * Each holder gets its own StepRecordAdapter; only the factory that builds it is shared.
     */
    public final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);

    /**
     * Starts empty and is overwritten by each bind; the button handlers send whatever value it
     * holds at click time.
     */
    public String orderId = "";
    public final View containerView;
    public final RecyclingDetailCallback listener;

    public RecordListHolder(View containerView,RecyclingDetailCallback listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;

        RecyclerView linearRecyclerView = getBinding().stepsList;
        linearRecyclerView.setLayoutManager(new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        linearRecyclerView.setAdapter(getAdapter());
        // The spacing values are 0, 5 and 0 dp, converted to pixels with this view's context.
        linearRecyclerView.addItemDecoration(new ColumnSpacingDecoration(
            DimenUtils.dpToPxForContext(getContainerView().getContext(), 0),
            DimenUtils.dpToPxForContext(getContainerView().getContext(), 5),
            DimenUtils.dpToPxForContext(getContainerView().getContext(), 0)
        ));
        linearRecyclerView.setHasFixedSize(true);
        linearRecyclerView.setRecycledViewPool(linearRecyclerView.getRecycledViewPool());
        linearRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 右側陰影：在最左邊時顯示，捲到最右邊時隱藏
                boolean reachRightEnd = !linearRecyclerView.canScrollHorizontally(1);
                boolean reachLeftEnd = !linearRecyclerView.canScrollHorizontally(-1);
                if (reachLeftEnd) {
                    View shadow = getBinding().shadow;
                    ViewUtils.show(shadow);
                } else if (reachRightEnd){
                    View shadow = getBinding().shadow;
                    ViewUtils.hide(shadow);
                } else {
                    View shadow = getBinding().shadow;
                    ViewUtils.show(shadow);
                }
            }
        });
    }

    @Override
    public void bind(int widthSizeSpace, OrderItem item) {
        // Stored first so that the handlers set below and in updateButtons send this order's id.
        orderId = item.getOrderId();

        Glide.with(getContainerView().getContext())
            .load(item.getDeviceImageUrl())
            .placeholder(R.drawable.main_page_load_default)
            .transform(new RoundedCornersTransformation(4))
            .into(getBinding().baseLayout.imgPhone);

        PhonePriceBinding phoneInfo = getBinding().baseLayout;
        phoneInfo.tvDate.setText(item.applyDateText());

        View tvViewAll = phoneInfo.tvViewAll;
        // The view-all link sends onDeviceChanged with this item's order id, captured at bind
        // time, after the same 700 ms filter.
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
        phoneInfo.tvPredictionPrice.setText(DateFormatUtils.format(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_prediction_price), item.getPredictionPrice()));
        phoneInfo.tvActualPrice.setText(DateFormatUtils.format(ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_actual_price), item.statusText()));

        // The same adapter is reused across binds, so the step list is refreshed by replacing its
        // items rather than by creating a new adapter.
        getAdapter().replaceItems(item.buildSteps());

        RecyclerView recyclerView = getBinding().stepsList;
        // Picks where the step list starts. A last dated step at index 0 to 2 keeps the list at
        // the start, no dated step (-1) jumps to the final step, and any later index scrolls to
        // that step. For example, index 5 scrolls to position 5 and index 2 to position 0.
        if ((item.findLastDatedStepIndex() < 3) && item.findLastDatedStepIndex() != -1) {
            recyclerView.scrollToPosition(0);
        } else if (item.findLastDatedStepIndex() == -1) {
            recyclerView.scrollToPosition(item.lastStepIndex());
        } else {
            recyclerView.scrollToPosition(item.findLastDatedStepIndex());
        }

        RecyclingStatus status = item.currentState();
        // Each handled state sets which buttons show and what the cancel button does. States not
        // listed here skip updateButtons, so the buttons and handlers stay as the previous bind
        // left them.
        switch (status) {
            case Authentication:
            case AuthenticationSuccess:
                updateButtons(false, false, "dialog", "", -1, getBinding());
                break;
            case AuthenticationFail:
                // Of the states handled here, only the failed authentication state shows the
                // upload button.
                updateButtons(false, true, "dialog", "", -1, getBinding());
                break;
            case Inspecting:
            case InspectingFMIP:
                updateButtons(false, false, "dialog","", -1, getBinding());
                break;
            case ConfirmQuotation:
                // Of the states handled here, only the quotation confirmation state shows the
                // confirm button.
                updateButtons(true, false, "dialog","", -1, getBinding());
                break;
            case PickUp:
                // PickUp and RecycleSuccess put the cancel button on the alert path, passing the
                // confirmation text and PickupStatus code that onSubmitResult will receive.
                updateButtons(false, false, "alert", ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_confirm_cancel_pick_up), PickupStatus.PickUp.getCode(), getBinding());
                break;
            case RecycleSuccess:
                updateButtons(false, false, "alert", ViewUtils.getString(getContainerView().getContext(), R.string.recycling_record_confirm_cancel), PickupStatus.RecycleSuccess.getCode(), getBinding());
                break;
            default:
                break;
        }
    }

    public View getContainerView() {
        return containerView;
    }

    public final ImageUploadDialogBinding getBinding() {
        return (ImageUploadDialogBinding) binding.getValue();
    }

    private final class BindingProvider extends Lambda<ImageUploadDialogBinding> implements Function0<ImageUploadDialogBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public ImageUploadDialogBinding invoke() {
            return ImageUploadDialogBinding.bind(getContainerView());
        }
    }

    /**
     * Holds no state, so one shared instance serves every holder's lazy adapter.
     */
    private static final class AdapterFactory extends Lambda<StepRecordAdapter> implements Function0<StepRecordAdapter> {
        static final AdapterFactory INSTANCE = new AdapterFactory();

        AdapterFactory() {
            super(0);
        }

        @Override
        public StepRecordAdapter invoke() {
            return new StepRecordAdapter();
        }
    }

    public final StepRecordAdapter getAdapter() {
        return (StepRecordAdapter) adapter.getValue();
    }

    /**
     * isFMIP shows the confirm button and isCancel the upload button. The dialog value selects the
     * cancel button's action: "alert" sends onSubmitResult with message and status, "dialog" sends
     * onRecordSelected, and any other value leaves the earlier handler in place.
     */
    public final void updateButtons(boolean isFMIP, boolean isCancel, String dialog, String message, int status, ImageUploadDialogBinding binding) {
        TextView confirm = binding.confirmButton;
        if (isFMIP) {
            ViewUtils.show(confirm);
        } else {
            ViewUtils.hide(confirm);
        }

        TextView upload = binding.uploadButton;
        if (isCancel) {
            ViewUtils.show(upload);
        } else {
            ViewUtils.hide(upload);
        }

        if (Intrinsics.areEqual(dialog, "alert")) {
            View cancel = binding.cancelButton;
            cancel.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0L;

                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime > 700L) {
                        getListener().onSubmitResult(message, orderId, status);
                        lastClickTime = now;
                    }
                }
            });
        } else if (Intrinsics.areEqual(dialog, "dialog")) {
            View cancel = binding.cancelButton;
            cancel.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0L;

                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime > 700L) {
                        getListener().onRecordSelected(orderId);
                        lastClickTime = now;
                    }
                }
            });
        }

        // Confirm and upload both send onOrderIdChanged with the current orderId. Their handlers
        // are replaced on every call, so each starts its 700 ms filter afresh.
        View confirmButton = binding.confirmButton;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime > 700L) {
                    getListener().onOrderIdChanged(orderId);
                    lastClickTime = now;
                }
            }
        });

        View uploadButton = binding.uploadButton;
        uploadButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime > 700L) {
                    getListener().onOrderIdChanged(orderId);
                    lastClickTime = now;
                }
            }
        });
    }

    /**
     * 取得回收詳細狀態callback interface
     */
    public final RecyclingDetailCallback getListener() {
        return listener;
    }

    public static final class Companion {}
}
