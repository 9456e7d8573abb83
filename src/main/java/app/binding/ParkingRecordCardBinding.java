/*
 * Binds a card item rooted at a ConstraintLayout. The card holds a vehicle ImageView, a vehicle
 * number and a detail text, a divider, and four included sub-layouts, each wrapped in an
 * OrderStatusBinding. inflate builds item_parking_record_card against the given parent and hands
 * it to bind. bind resolves each child by id and wraps the four status layouts in turn. The
 * constructor takes its arguments in a different order from the field declarations, and bind
 * passes them in constructor order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Viewbinding 物件
 */
public final class ParkingRecordCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * applyingStatus, unbindStatus, completedStatus and failStatus share one binding type. Each is
     * bound to a different included layout: lay_applying, lay_applying_unbind, lay_completed and
     * lay_fail.
     */
    @NonNull
    public final OrderStatusBinding applyingStatus;

    @NonNull
    public final OrderStatusBinding completedStatus;

    @NonNull
    public final OrderStatusBinding failStatus;

    @NonNull
    public final ImageView imgVehicle;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvVehicleNumber;

    @NonNull
    public final OrderStatusBinding unbindStatus;

    @NonNull
    public final View viewDivider;

    /**
     * The order is detail, imgVehicle, then the four statuses as applying, unbind, completed and
     * fail; the detail argument fills tvDetail. Because the four statuses share a type, swapping
     * two of them here or in bind still compiles but ties a status binding to the wrong layout.
     */
    public ParkingRecordCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView detail,
        @NonNull ImageView imgVehicle,
        @NonNull OrderStatusBinding applyingStatus,
        @NonNull OrderStatusBinding unbindStatus,
        @NonNull OrderStatusBinding completedStatus,
        @NonNull OrderStatusBinding failStatus,
        @NonNull TextView tvVehicleNumber,
        @NonNull View viewDivider
    ) {
        this.rootView = rootView;
        this.tvDetail = detail;
        this.imgVehicle = imgVehicle;
        this.applyingStatus = applyingStatus;
        this.unbindStatus = unbindStatus;
        this.completedStatus = completedStatus;
        this.failStatus = failStatus;
        this.tvVehicleNumber = tvVehicleNumber;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkingRecordCardBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false returns the card root itself for bind; parent supplies layout params and
        // receives the card only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_parking_record_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingRecordCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // Field names differ from their ids: tvDetail comes from R.id.detail, tvVehicleNumber
            // from R.id.vehicle_number and viewDivider from R.id.view39.
            id = R.id.detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.img_vehicle;
            ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imgVehicle == null) {
                break missingId;
            }

            id = R.id.lay_applying;
            View layApplying = ViewBindings.findChildViewById(rootView, id);
            if (layApplying == null) {
                break missingId;
            }
            // Each status sub-layout is wrapped only after its null check. An exception from
            // OrderStatusBinding.bind propagates, and the remaining lookups do not run.
            OrderStatusBinding binding_applyingStatus = OrderStatusBinding.bind(layApplying);

            id = R.id.lay_applying_unbind;
            View layApplyingUnbind = ViewBindings.findChildViewById(rootView, id);
            if (layApplyingUnbind == null) {
                break missingId;
            }
            OrderStatusBinding binding_unbindStatus = OrderStatusBinding.bind(layApplyingUnbind);

            id = R.id.lay_completed;
            View layCompleted = ViewBindings.findChildViewById(rootView, id);
            if (layCompleted == null) {
                break missingId;
            }
            OrderStatusBinding binding_completedStatus = OrderStatusBinding.bind(layCompleted);

            id = R.id.lay_fail;
            View layFail = ViewBindings.findChildViewById(rootView, id);
            if (layFail == null) {
                break missingId;
            }
            OrderStatusBinding binding_failStatus = OrderStatusBinding.bind(layFail);

            id = R.id.vehicle_number;
            TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            // The divider is typed as plain View, so any widget with this id satisfies the lookup.
            id = R.id.view39;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is cast here, after every lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException only when all children exist.
            return new ParkingRecordCardBinding((ConstraintLayout) rootView, tvDetail, imgVehicle,
                binding_applyingStatus, binding_unbindStatus, binding_completedStatus,
                binding_failStatus, tvVehicleNumber, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
