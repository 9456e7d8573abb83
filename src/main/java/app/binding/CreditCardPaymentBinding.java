/*
 * Wraps an already-built view hierarchy whose ConstraintLayout root holds four text views, two of
 * them for a credit card id and a payment account. There is no inflate method, so bind is the only
 * way to create the binding. bind resolves textView1, textView2, tvCreditCardId and
 * tvPaymentAccount in that order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CreditCardPaymentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCreditCardId;

  @NonNull
  public final TextView tvPaymentAccount;

  public CreditCardPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView tvCreditCardId,
      @NonNull TextView tvPaymentAccount) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvCreditCardId = tvCreditCardId;
    this.tvPaymentAccount = tvPaymentAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be non-null and already contain these four ids. The ConstraintLayout cast comes
   * only after all four are found, so a missing view is reported ahead of a wrong root type.
   */
  @NonNull
  public static CreditCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCreditCardId;
      TextView tvCreditCardId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardId == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccount;
      TextView tvPaymentAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the hierarchy's root is not a ConstraintLayout.
      return new CreditCardPaymentBinding((ConstraintLayout) rootView, textView1, textView2,
          tvCreditCardId, tvPaymentAccount);
    }
    // Example: if only tvPaymentAccount is absent, the three earlier lookups succeed and the
    // message ends in id/tvPaymentAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
