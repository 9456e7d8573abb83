/*
 * Holds typed references for a store information panel under a ConstraintLayout root: two buttons,
 * seven TextViews and one plain View. bind looks them up in the order btnContact, btnViewMap,
 * textView1, textView2, tvAddress, tvAvailableTime, tvAvailableTimeTitle, tvPhone, tvTitle, vLine.
 * It constructs the holder only after all ten are found; the first absent id ends the search and
 * is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnViewMap;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView availableTimeTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public StoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContact,
      @NonNull Button btnViewMap, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView address, @NonNull TextView availableTime,
      @NonNull TextView availableTimeTitle, @NonNull TextView phone, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnViewMap = btnViewMap;
    this.label1 = label1;
    this.label2 = label2;
    this.address = address;
    this.availableTime = availableTime;
    this.availableTimeTitle = availableTimeTitle;
    this.phone = phone;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnContact;
      Button btnContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      Button btnViewMap = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnViewMap == null) {
        break missingId;
      }

      // Field names do not follow the ids here: textView1 fills label1 and textView2 fills label2.
      // Search by id, not by field name, when changing the layout.
      id = R.id.textView1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvAvailableTime;
      TextView availableTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.tvAvailableTimeTitle;
      TextView availableTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // vLine is kept as a plain View and not cast to a subtype, so a view of any type with this
      // id is accepted into divider.
      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The seven TextView arguments share a type, so swapping any two of them would still compile
      // and would bind the wrong view. This order must match the constructor's parameters.
      return new StoreInfoBinding((ConstraintLayout) rootView, btnContact, btnViewMap, label1,
          label2, address, availableTime, availableTimeTitle, phone, title, divider);
    }
    // Example: if only tvPhone is missing, the seven lookups before it succeed, id holds
    // R.id.tvPhone, and tvTitle and vLine are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
