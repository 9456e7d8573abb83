/*
 * Binds an already inflated agreement panel: a ConstraintLayout root with a Button, a CheckBox and
 * a plain View named view38. Only bind is provided, so the caller inflates the layout and passes
 * its root. bind checks the three children in order and returns the holder or throws
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ParkingAgreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button parkingAgreeButton;

  @NonNull
  public final CheckBox parkingAgreeCheckBox;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view38;

  public ParkingAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button parkingAgreeButton, @NonNull CheckBox parkingAgreeCheckBox,
      @NonNull View view38) {
    this.rootView = rootView;
    this.parkingAgreeButton = parkingAgreeButton;
    this.parkingAgreeCheckBox = parkingAgreeCheckBox;
    this.view38 = view38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingAgreeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.parking_agree_button;
      Button parkingAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (parkingAgreeButton == null) {
        break missingId;
      }

      id = R.id.parking_agree_check_box;
      CheckBox parkingAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parkingAgreeCheckBox == null) {
        break missingId;
      }

      id = R.id.view38;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // would raise ClassCastException.
      return new ParkingAgreeBinding((ConstraintLayout) rootView, parkingAgreeButton,
          parkingAgreeCheckBox, view38);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
