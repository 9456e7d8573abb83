/*
 * Exposes the children of an inflated ConstraintLayout: three EditText inputs, two ImageViews, a
 * hyphen view and two TextViews. bind resolves each child by ID in declaration order and throws a
 * NullPointerException naming the first absent ID. The root view is stored twice, as root and
 * rootCopy. There is no inflate method, so callers pass in a view they inflated themselves.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CarUserIdBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView carCancel;

  public final ImageView idCancel;

  /**
   * Same object as root, because bind assigns the cast root view to both fields.
   */
  public final ConstraintLayout rootCopy;

  public final EditText car1;

  public final EditText car2;

  public final EditText editUserId;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View hyphen;

  public final TextView tvCarTitle;

  public final TextView tvUserId;

  public CarUserIdBinding(ConstraintLayout root, ImageView carCancel, ImageView idCancel,
      ConstraintLayout rootCopy, EditText car1, EditText car2, EditText editUserId, View hyphen,
      TextView tvCarTitle, TextView tvUserId) {
    this.root = root;
    this.carCancel = carCancel;
    this.idCancel = idCancel;
    this.rootCopy = rootCopy;
    this.car1 = car1;
    this.car2 = car2;
    this.editUserId = editUserId;
    this.hyphen = hyphen;
    this.tvCarTitle = tvCarTitle;
    this.tvUserId = tvUserId;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CarUserIdBinding bind(View view) {
    int id;
    missingId: {
      // btnCarCancel and btnIdCancel are checked before the three EditTexts, so a missing
      // ImageView is reported ahead of any missing input field.
      id = R.id.btnCarCancel;
      ImageView carCancel = ViewBindings.findChildViewById(view, id);
      if (carCancel == null) {
        break missingId;
      }

      id = R.id.btnIdCancel;
      ImageView idCancel = ViewBindings.findChildViewById(view, id);
      if (idCancel == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining IDs are checked.
      ConstraintLayout rootCopy = (ConstraintLayout) view;

      id = R.id.editCar1;
      EditText car1 = ViewBindings.findChildViewById(view, id);
      if (car1 == null) {
        break missingId;
      }

      id = R.id.editCar2;
      EditText car2 = ViewBindings.findChildViewById(view, id);
      if (car2 == null) {
        break missingId;
      }

      id = R.id.editUserId;
      EditText editUserId = ViewBindings.findChildViewById(view, id);
      if (editUserId == null) {
        break missingId;
      }

      // The field is named hyphen, but the ID it is bound from is hyphen1.
      id = R.id.hyphen1;
      View hyphen = ViewBindings.findChildViewById(view, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.tvCarTitle;
      TextView tvCarTitle = ViewBindings.findChildViewById(view, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(view, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new CarUserIdBinding((ConstraintLayout) view, carCancel, idCancel, rootCopy, car1, car2,
          editUserId, hyphen, tvCarTitle, tvUserId);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
