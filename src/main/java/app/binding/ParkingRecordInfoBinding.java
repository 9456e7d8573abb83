/*
 * Binds a parking record row: three divider views, two images and three text views under a
 * ConstraintLayout root. inflate builds it from item_parking_record_info with a required parent
 * and defers to bind, which finds the eight children by id in declaration order and throws
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingRecordInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three divider fields are plain Views, so their lookups skip any cast and accept any view
   * class at those ids.
   */
  @NonNull
  public final View dividerBottomFull;

  @NonNull
  public final View dividerBottomSpace;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvParkingTime;

  @NonNull
  public final TextView tvPrice;

  public ParkingRecordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottomFull, @NonNull View dividerBottomSpace,
      @NonNull View dividerTop, @NonNull ImageView imgMore, @NonNull ImageView imgParking,
      @NonNull TextView tvCity, @NonNull TextView tvParkingTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.dividerBottomFull = dividerBottomFull;
    this.dividerBottomSpace = dividerBottomSpace;
    this.dividerTop = dividerTop;
    this.imgMore = imgMore;
    this.imgParking = imgParking;
    this.tvCity = tvCity;
    this.tvParkingTime = tvParkingTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required here; it provides layout params for root whether or not the root is then
   * attached.
   */
  @NonNull
  public static ParkingRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parking_record_info, parent, false);
    // The root is attached only on request, through addView after inflating with attach false;
    // either way the same root goes on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingRecordInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      // Lookup order follows the field list, dividers first: a layout lacking both img_more and
      // tv_price reports img_more, the earlier of the two.
      id = R.id.divider_bottom_full;
      View dividerBottomFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFull == null) {
        break missingId;
      }

      id = R.id.divider_bottom_space;
      View dividerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomSpace == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_parking;
      ImageView imgParking = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgParking == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_parking_time;
      TextView tvParkingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTime == null) {
        break missingId;
      }

      // Last lookup; its id is tv_price while the field is tvPrice, so the message would end in
      // id/tv_price.
      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Constructed only once all eight lookups succeed, so no field of the returned binding is
      // null.
      return new ParkingRecordInfoBinding((ConstraintLayout) rootView, dividerBottomFull,
          dividerBottomSpace, dividerTop, imgMore, imgParking, tvCity, tvParkingTime, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
