/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and holds its one required
 * child, a TextView found by R.id.txtBankCode; bind checks that the child exists, while the
 * constructor takes the views as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBankCode;

  public BankCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtBankCode) {
    this.rootView = rootView;
    this.txtBankCode = txtBankCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCodeBinding bind(@NonNull View rootView) {
    int id = R.id.txtBankCode;
    // A null result means the root has no view with that id; the resource name is resolved only on
    // that failure path, so the exception message names the missing id.
    TextView txtBankCode = ViewBindings.findChildViewById(rootView, id);
    if (txtBankCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BankCodeBinding((ConstraintLayout) rootView, txtBankCode);
  }
}
