/*
 * Gives typed access to the twelve child views of a payment details layout under a
 * ConstraintLayout root: text fields with their titles, three divider views and a guideline. There
 * is no inflate, so a caller hands an existing root to bind. bind looks the children up one by
 * one, stops at the first missing id and throws a NullPointerException naming it. Otherwise it
 * passes them all to the constructor in declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView carNumberTitle;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carTypeTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * divider2 and divider3.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentCity;

  @NonNull
  public final TextView paymentCityTitle;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Stores the references without checks; bind is the path that ensures none is null.
   */
  public PaymentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carNum,
      @NonNull TextView carNumberTitle, @NonNull TextView carType,
      @NonNull TextView carTypeTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull Guideline guideline8, @NonNull TextView payment,
      @NonNull TextView paymentCity, @NonNull TextView paymentCityTitle,
      @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.carNumberTitle = carNumberTitle;
    this.carType = carType;
    this.carTypeTitle = carTypeTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guideline8 = guideline8;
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
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported when several are missing: with both car_type
    // and payment absent, the message names car_type because it is tried first.
    missingId: {
      id = R.id.carNum;
      TextView carNum = ViewBindings.findChildViewById(rootView, id);
      if (carNum == null) {
        break missingId;
      }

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
      // Any view type satisfies this lookup, since the target type is View.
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

      id = R.id.guideline8;
      // A Guideline is a layout helper that draws nothing, but it is still required here; its
      // absence throws like any other view.
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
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

      // The argument order must match the constructor's parameter order, since several neighbours
      // share the TextView type and a swap would still compile.
      return new PaymentInfoBinding((ConstraintLayout) rootView, carNum, carNumberTitle, carType,
          carTypeTitle, divider1, divider2, divider3, guideline8, payment, paymentCity,
          paymentCityTitle, paymentTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
