/*
 * Binds a parking-card failure item rooted in a ConstraintLayout. It holds two text actions, a
 * vehicle image, a vehicle-number text, the view39 View and a nested status layout wrapped in its
 * own OrderStatusBinding. inflate builds the tree from item_parking_card_fail and passes the root
 * to bind. bind looks up each child by ID in order and throws naming the first one absent. The
 * nested status binding is built during that same walk.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ParkingCardFailBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView delete;

	@NonNull
	public final ImageView imgVehicle;

	/**
	 * Typed as OrderStatusBinding rather than as a View, so the included layout's children are
	 * reached through this binding.
	 */
	@NonNull
	public final OrderStatusBinding layStatus;

	@NonNull
	public final TextView tvReturn;

	@NonNull
	public final TextView vehicleNumber;

	@NonNull
	public final View view39;

	public ParkingCardFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
			@NonNull ImageView imgVehicle, @NonNull OrderStatusBinding layStatus, @NonNull TextView tvReturn,
			@NonNull TextView vehicleNumber, @NonNull View view39) {
		this.rootView = rootView;
		this.delete = delete;
		this.imgVehicle = imgVehicle;
		this.layStatus = layStatus;
		this.tvReturn = tvReturn;
		this.vehicleNumber = vehicleNumber;
		this.view39 = view39;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ParkingCardFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates without attaching, so the parent only shapes the layout params; the addView
		// below handles attachment. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.item_parking_card_fail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ParkingCardFailBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.delete;
			TextView delete = ViewBindings.findChildViewById(rootView, id);
			if (delete == null) {
				break missingId;
			}

			id = R.id.img_vehicle;
			ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
			if (imgVehicle == null) {
				break missingId;
			}

			id = R.id.lay_status;
			// Found first as a plain View, so a missing include is reported here under lay_status.
			// Only after that is it wrapped by OrderStatusBinding.bind, and a failure inside that
			// call is not turned into this method's message.
			View layStatus = ViewBindings.findChildViewById(rootView, id);
			if (layStatus == null) {
				break missingId;
			}
			OrderStatusBinding binding_layStatus = OrderStatusBinding.bind(layStatus);

			id = R.id.tvReturn;
			TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
			if (tvReturn == null) {
				break missingId;
			}

			id = R.id.vehicle_number;
			TextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
			if (vehicleNumber == null) {
				break missingId;
			}

			id = R.id.view39;
			View view39 = ViewBindings.findChildViewById(rootView, id);
			if (view39 == null) {
				break missingId;
			}

			return new ParkingCardFailBinding((ConstraintLayout) rootView, delete, imgVehicle, binding_layStatus,
					tvReturn, vehicleNumber, view39);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
