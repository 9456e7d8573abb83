/*
 * Binds a header item with a ConstraintLayout root holding two text views, one for the payment
 * price and one for the payment type. inflate creates the view from its layout resource,
 * optionally adds it to the parent, and then calls bind. bind finds each text view by ID and
 * throws a NullPointerException naming the first absent one.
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

public final class PaymentHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final TextView paymentType;

  public PaymentHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentPrice, @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.paymentPrice = paymentPrice;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parentless overload here, so callers always pass parent, which may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.living_pay_history_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field paymentPrice reads ID txtPaymentPrice and paymentType reads txtPaymentType, so
      // field names and IDs differ by that prefix.
      id = R.id.txtPaymentPrice;
      TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      return new PaymentHistoryHeaderBinding((ConstraintLayout) rootView, paymentPrice,
          paymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
