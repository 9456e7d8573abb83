/*
 * Wraps an already inflated ConstraintLayout and exposes ten of its children: three title and
 * value TextView pairs, three divider views and a Guideline. There is no inflate method, so
 * callers inflate the tree themselves and pass its root to bind. bind checks the ten IDs in
 * declaration order and throws a NullPointerException naming the first one it cannot find. On
 * success the passed view itself becomes root, so it must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CarPaymentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView carNumber;

  public final TextView carNumberTitle;

  public final TextView carType;

  public final TextView carTypeTitle;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  /**
   * Bound from R.id.guideline8, so the field name and the ID differ.
   */
  public final Guideline guideline;

  public final TextView payment;

  public final TextView paymentTitle;

  public CarPaymentBinding(ConstraintLayout root, TextView carNumber, TextView carNumberTitle,
      TextView carType, TextView carTypeTitle, View divider1, View divider2, View divider3,
      Guideline guideline, TextView payment, TextView paymentTitle) {
    this.root = root;
    this.carNumber = carNumber;
    this.carNumberTitle = carNumberTitle;
    this.carType = carType;
    this.carTypeTitle = carTypeTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guideline = guideline;
    this.payment = payment;
    this.paymentTitle = paymentTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The lookups run in the order below, so when several views are absent the exception names the
   * earliest one. For example, a layout lacking both divider2 and payment reports divider2.
   */
  public static CarPaymentBinding bind(View view) {
    int id;
    missingId: {
      // carNumber is bound from R.id.carNum, and several other fields also differ from their IDs,
      // so match by ID rather than field name when editing the layout.
      id = R.id.carNum;
      TextView carNumber = ViewBindings.findChildViewById(view, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.car_number_title;
      TextView carNumberTitle = ViewBindings.findChildViewById(view, id);
      if (carNumberTitle == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(view, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.car_type_title;
      TextView carTypeTitle = ViewBindings.findChildViewById(view, id);
      if (carTypeTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(view, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(view, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(view, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(view, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(view, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new CarPaymentBinding((ConstraintLayout) view, carNumber, carNumberTitle, carType,
          carTypeTitle, divider1, divider2, divider3, guideline, payment, paymentTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
