/*
 * Binds the parking_fee_history_detail_item layout: title and value text views for parking date,
 * parking number and payment deadline, plus a price text and an underline view. Both inflate
 * overloads lead to one path. The single-argument form inflates with no parent and no attachment,
 * and both end in bind. bind resolves the eight children in order and throws on the first absent
 * one.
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

public final class ParkingFeeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtParkingDate;

  @NonNull
  public final TextView txtParkingDateTitle;

  @NonNull
  public final TextView txtParkingNo;

  @NonNull
  public final TextView txtParkingNoTitle;

  @NonNull
  public final TextView txtPaymentDeadline;

  @NonNull
  public final TextView txtPaymentDeadlineTitle;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final View viewUnderline;

  public ParkingFeeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtParkingDate, @NonNull TextView txtParkingDateTitle,
      @NonNull TextView txtParkingNo, @NonNull TextView txtParkingNoTitle,
      @NonNull TextView txtPaymentDeadline, @NonNull TextView txtPaymentDeadlineTitle,
      @NonNull TextView txtPrice, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.txtParkingDate = txtParkingDate;
    this.txtParkingDateTitle = txtParkingDateTitle;
    this.txtParkingNo = txtParkingNo;
    this.txtParkingNoTitle = txtParkingNoTitle;
    this.txtPaymentDeadline = txtPaymentDeadline;
    this.txtPaymentDeadlineTitle = txtPaymentDeadlineTitle;
    this.txtPrice = txtPrice;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingFeeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout width and height attributes are not applied until something adds it to a parent.
    // Passing false keeps the null parent from being dereferenced below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingFeeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_fee_history_detail_item, parent, false);
    // This addView is the only place parent is dereferenced. A null parent with false is accepted,
    // while a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingFeeHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // Each title text is looked up right after its value text. The check order is date, date
      // title, number, number title, deadline, deadline title, price, underline.
      id = R.id.txtParkingDate;
      TextView txtParkingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingDate == null) {
        break missingId;
      }

      id = R.id.txtParkingDateTitle;
      TextView txtParkingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingDateTitle == null) {
        break missingId;
      }

      id = R.id.txtParkingNo;
      TextView txtParkingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingNo == null) {
        break missingId;
      }

      id = R.id.txtParkingNoTitle;
      TextView txtParkingNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingNoTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentDeadline;
      TextView txtPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.txtPaymentDeadlineTitle;
      TextView txtPaymentDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.viewUnderline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // Field order matches lookup order, so the constructor arguments line up one to one with the
      // checks above.
      return new ParkingFeeHistoryBinding((ConstraintLayout) rootView, txtParkingDate,
          txtParkingDateTitle, txtParkingNo, txtParkingNoTitle, txtPaymentDeadline,
          txtPaymentDeadlineTitle, txtPrice, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
