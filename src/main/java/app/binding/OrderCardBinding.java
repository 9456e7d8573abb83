/*
 * Gives typed access to a card whose ConstraintLayout root holds nine TextViews and two plain
 * Views. bind walks eleven child IDs in a fixed sequence and builds the binding only when every
 * lookup returns a view. The first ID that yields null stops the walk and is named in a
 * NullPointerException. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class OrderCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under layoutOrderCard passes the lookup, and callers
   * must cast for anything more specific.
   */
  @NonNull
  public final View layoutOrderCard;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyDateTitle;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelNameTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdTitle;

  @NonNull
  public final TextView tvPredictPrice;

  @NonNull
  public final TextView tvPredictPriceTitle;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Twelve parameters of mostly the same TextView type; the compiler cannot catch swapped
   * arguments, so their order must match the field list exactly.
   */
  public OrderCardBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutOrderCard,
      @NonNull TextView tvApplyDate, @NonNull TextView tvApplyDateTitle,
      @NonNull TextView tvModelName, @NonNull TextView tvModelNameTitle,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdTitle,
      @NonNull TextView tvPredictPrice, @NonNull TextView tvPredictPriceTitle,
      @NonNull TextView tvSuccessTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutOrderCard = layoutOrderCard;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyDateTitle = tvApplyDateTitle;
    this.tvModelName = tvModelName;
    this.tvModelNameTitle = tvModelNameTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdTitle = tvOrderIdTitle;
    this.tvPredictPrice = tvPredictPrice;
    this.tvPredictPriceTitle = tvPredictPriceTitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layoutOrderCard;
      // Lookups run in constructor-argument order. If tvOrderId and viewDivider are both missing,
      // the walk stops at tvOrderId, the sixth lookup, and viewDivider is never checked.
      View layoutOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCard == null) {
        break missingId;
      }

      id = R.id.tvApplyDate;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tvApplyDateTitle;
      TextView tvApplyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateTitle == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvModelNameTitle;
      TextView tvModelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNameTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdTitle;
      TextView tvOrderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.tvPredictPrice;
      // Each TextView lookup casts at assignment, so a non-TextView under one of these IDs throws
      // ClassCastException rather than the missing-view error.
      TextView tvPredictPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPrice == null) {
        break missingId;
      }

      id = R.id.tvPredictPriceTitle;
      TextView tvPredictPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast to ConstraintLayout here is
      // the final check.
      return new OrderCardBinding((ConstraintLayout) rootView, layoutOrderCard, tvApplyDate,
          tvApplyDateTitle, tvModelName, tvModelNameTitle, tvOrderId, tvOrderIdTitle, tvPredictPrice,
          tvPredictPriceTitle, tvSuccessTitle, viewDivider);
    }
    // id keeps the value from its last assignment before the break, which is the lookup that
    // failed; getResourceName expands it to package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
