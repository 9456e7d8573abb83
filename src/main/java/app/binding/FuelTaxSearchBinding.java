/*
 * Binds a search form that nests a payment-form section and adds a consent radio button, notice
 * texts and a next button. inflate creates the tree and calls bind, which resolves seven children
 * in field order. The included section is wrapped in PaymentFormBinding2 as soon as its root is
 * found. If any lookup returns null, the labelled block is left, the later lookups are skipped,
 * and the method throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FuelTaxSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PaymentFormBinding2 layoutFuelTax;

  @NonNull
  public final RadioButton radioConsent;

  @NonNull
  public final TextView txtConsent;

  @NonNull
  public final TextView txtConsentPrecaution;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtNotice2;

  public FuelTaxSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull PaymentFormBinding2 layoutFuelTax, @NonNull RadioButton radioConsent,
      @NonNull TextView txtConsent, @NonNull TextView txtConsentPrecaution,
      @NonNull TextView txtNotice, @NonNull TextView txtNotice2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutFuelTax = layoutFuelTax;
    this.radioConsent = radioConsent;
    this.txtConsent = txtConsent;
    this.txtConsentPrecaution = txtConsentPrecaution;
    this.txtNotice = txtNotice;
    this.txtNotice2 = txtNotice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTaxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives root the parent's layout params.
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.kgi_fuel_tax_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTaxSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layoutFuelTax;
      View layoutFuelTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelTax == null) {
        break missingId;
      }
      // The included section is bound before the remaining lookups. Whatever
      // PaymentFormBinding2.bind does with its include therefore happens before radioConsent is
      // checked.
      PaymentFormBinding2 binding__layoutFuelTax = PaymentFormBinding2.bind(layoutFuelTax);

      id = R.id.radioConsent;
      RadioButton radioConsent = ViewBindings.findChildViewById(rootView, id);
      if (radioConsent == null) {
        break missingId;
      }

      id = R.id.txtConsent;
      TextView txtConsent = ViewBindings.findChildViewById(rootView, id);
      if (txtConsent == null) {
        break missingId;
      }

      id = R.id.txtConsentPrecaution;
      TextView txtConsentPrecaution = ViewBindings.findChildViewById(rootView, id);
      if (txtConsentPrecaution == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txtNotice2;
      TextView txtNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice2 == null) {
        break missingId;
      }

      // The binding is built only after all seven lookups succeed, so every field of a returned
      // instance is non-null.
      return new FuelTaxSearchBinding((ConstraintLayout) rootView, btnNext,
          binding__layoutFuelTax, radioConsent, txtConsent, txtConsentPrecaution, txtNotice,
          txtNotice2);
    }
    // For example, if txtNotice is absent, id still holds R.id.txtNotice here, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
