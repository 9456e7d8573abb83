/*
 * Wraps the item_parking_card layout, whose root is a ConstraintLayout: inflate builds the tree
 * and always goes through bind, which finds nine required children by id and passes them with the
 * root to the constructor. The children lay_applying and lay_completed are each wrapped in their
 * own OrderStatusBinding, so the card holds two separate instances of the same nested binding, one
 * per sub-layout. Lookups run in a fixed order and stop at the first absent id, which the
 * NullPointerException names.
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

public final class ParkingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView btnPaymentRecord;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imgVehicle;

  /**
   * layApplying and layCompleted share one binding type but are bound from the views under two
   * different ids.
   */
  @NonNull
  public final OrderStatusBinding layApplying;

  @NonNull
  public final OrderStatusBinding layCompleted;

  @NonNull
  public final TextView vehicleNumber;

  @NonNull
  public final View view39;

  @NonNull
  public final View view40;

  public ParkingCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnModify,
      @NonNull TextView btnPaymentRecord, @NonNull TextView delete,
      @NonNull ImageView imgVehicle, @NonNull OrderStatusBinding layApplying,
      @NonNull OrderStatusBinding layCompleted, @NonNull TextView vehicleNumber,
      @NonNull View view39, @NonNull View view40) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnPaymentRecord = btnPaymentRecord;
    this.delete = delete;
    this.imgVehicle = imgVehicle;
    this.layApplying = layApplying;
    this.layCompleted = layCompleted;
    this.vehicleNumber = vehicleNumber;
    this.view39 = view39;
    this.view40 = view40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingCardBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order: btn_modify, btn_payment_record, delete, img_vehicle, lay_applying, lay_completed,
      // vehicle_number, view39, view40; with delete and view40 both absent, only delete is
      // reported.
      id = R.id.btn_modify;
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_payment_record;
      TextView btnPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentRecord == null) {
        break missingId;
      }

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

      id = R.id.lay_applying;
      View layApplying = ViewBindings.findChildViewById(rootView, id);
      if (layApplying == null) {
        break missingId;
      }
      // The nested binding is built as soon as lay_applying is found, before lay_completed is
      // checked; anything OrderStatusBinding.bind throws propagates as is, not through the
      // missing-id path.
      OrderStatusBinding layApplyingBinding = OrderStatusBinding.bind(layApplying);

      id = R.id.lay_completed;
      View layCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layCompleted == null) {
        break missingId;
      }
      OrderStatusBinding layCompletedBinding = OrderStatusBinding.bind(layCompleted);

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

      id = R.id.view40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child was found.
      return new ParkingCardBinding((ConstraintLayout) rootView, btnModify, btnPaymentRecord,
          delete, imgVehicle, layApplyingBinding, layCompletedBinding, vehicleNumber, view39, view40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
