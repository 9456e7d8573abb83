/*
 * Binds the item_parking_label layout, a ConstraintLayout root that holds a single TextView. The
 * holder is built either by inflating the layout or by wrapping an existing root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ItemParkingLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView parkingCountryLabel;

  public ItemParkingLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parkingCountryLabel) {
    this.rootView = rootView;
    this.parkingCountryLabel = parkingCountryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root returned by getRoot has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since only the explicit add below
    // attaches the view.
    View root = inflater.inflate(R.layout.item_parking_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only way to reach the code after this block is a missing
    // parking_country_label, so the message always names that id.
    missingId: {
      id = R.id.parking_country_label;
      TextView parkingCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkingCountryLabel == null) {
        break missingId;
      }

      return new ItemParkingLabelBinding((ConstraintLayout) rootView, parkingCountryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
