/*
 * Binds a car-number entry form: two edit fields for the number, a clear icon, car type and
 * payment texts with their titles, three dividers, a hyphen view and a guideline. Only bind is
 * offered, so the view tree must already exist. bind checks fifteen children by id in order and
 * throws on the first one absent. Otherwise it wraps them together with the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CarNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carNumberTitle;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carTypeTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText editCar1;

  @NonNull
  public final EditText editCar2;

  /**
   * This field is bound from the resource id guideline8, so the field name and the id name differ;
   * search the layout by the id when tracing it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View hyphen;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentCity;

  @NonNull
  public final TextView paymentCityTitle;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Parameters are stored straight into the same-named fields. bind passes them in exactly this
   * positional order, so adding a parameter means updating that call too.
   */
  public CarNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carNumberTitle,
      @NonNull TextView carType, @NonNull TextView carTypeTitle, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText editCar1,
      @NonNull EditText editCar2, @NonNull Guideline guideline, @NonNull View hyphen,
      @NonNull ImageView imgClear, @NonNull TextView payment, @NonNull TextView paymentCity,
      @NonNull TextView paymentCityTitle, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.carNumberTitle = carNumberTitle;
    this.carType = carType;
    this.carTypeTitle = carTypeTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editCar1 = editCar1;
    this.editCar2 = editCar2;
    this.guideline = guideline;
    this.hyphen = hyphen;
    this.imgClear = imgClear;
    this.payment = payment;
    this.paymentCity = paymentCity;
    this.paymentCityTitle = paymentCityTitle;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup. This lets the exit path report the right view, and
    // it also satisfies Java's definite-assignment rule for reading id after the block.
    missingId: {
      id = R.id.car_number_title;
      TextView carNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTitle == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.car_type_title;
      TextView carTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTypeTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The two number fields are fetched as EditText. If the view with this id is of another
      // type, the cast at the lookup throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.editCar1;
      EditText editCar1 = ViewBindings.findChildViewById(rootView, id);
      if (editCar1 == null) {
        break missingId;
      }

      id = R.id.editCar2;
      EditText editCar2 = ViewBindings.findChildViewById(rootView, id);
      if (editCar2 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hyphen;
      View hyphen = ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_city;
      TextView paymentCity = ViewBindings.findChildViewById(rootView, id);
      if (paymentCity == null) {
        break missingId;
      }

      id = R.id.payment_city_title;
      TextView paymentCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCityTitle == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen views are found, so a root of
      // the wrong type surfaces as ClassCastException here.
      return new CarNumberBinding((ConstraintLayout) rootView, carNumberTitle, carType, carTypeTitle,
          divider1, divider2, divider3, editCar1, editCar2, guideline, hyphen, imgClear, payment,
          paymentCity, paymentCityTitle, paymentTitle);
    }
    // Example: if editCar2 is absent, every earlier view is found, id is R.id.editCar2 at the
    // break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
