/*
 * Binds the credit card payment screen to typed references. bind takes a root view that is already
 * inflated and looks up each required child by id in a fixed order. It wraps the two included
 * sub-layouts in their own binding objects and passes everything to the constructor. Every field
 * is final and is set once, and getRoot returns the view that was passed to bind. There is no
 * inflate method here, so callers must inflate the layout themselves before calling bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CreditCardPaymentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds a binding object for the included card input layout rather than a plain view, so its
   * children are reached through that object.
   */
  @NonNull
  public final CreditCardInputBinding layoutCreditCardInfo;

  @NonNull
  public final SchoolPaymentBinding layoutPaymentColumn;

  @NonNull
  public final TextView tvCommonCreditCard;

  @NonNull
  public final TextView tvCreditCardTitle;

  @NonNull
  public final TextView tvNotice;

  public CreditCardPaymentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Button btnConfirm,
                                  @NonNull CreditCardInputBinding layoutCreditCardInfo,
                                  @NonNull SchoolPaymentBinding layoutPaymentColumn,
                                  @NonNull TextView tvCommonCreditCard,
                                  @NonNull TextView tvCreditCardTitle,
                                  @NonNull TextView tvNotice) {
    this.root = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutCreditCardInfo = layoutCreditCardInfo;
    this.layoutPaymentColumn = layoutPaymentColumn;
    this.tvCommonCreditCard = tvCommonCreditCard;
    this.tvCreditCardTitle = tvCreditCardTitle;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditCardPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, and only a full pass reaches the return. The
    // code after the block therefore runs only when some view is missing, and id then holds the
    // first id missing in lookup order.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_creditcard_info;
      View layoutCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardInfo == null) {
        break missingId;
      }
      // The included layout is bound right away, before the later lookups, so any exception from
      // that bind leaves this method before the remaining views are checked.
      CreditCardInputBinding binding_layoutCreditCardInfo = CreditCardInputBinding.bind(layoutCreditCardInfo);

      id = R.id.layout_payment_column;
      View layoutPaymentColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentColumn == null) {
        break missingId;
      }
      SchoolPaymentBinding binding_layoutPaymentColumn = SchoolPaymentBinding.bind(layoutPaymentColumn);

      id = R.id.tvCommonCreditCard;
      TextView tvCommonCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_creditcard_title;
      TextView tvCreditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CreditCardPaymentBinding((ConstraintLayout) rootView, btnConfirm,
          binding_layoutCreditCardInfo, binding_layoutPaymentColumn, tvCommonCreditCard,
          tvCreditCardTitle, tvNotice);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, so an
    // absent tv_notice is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
