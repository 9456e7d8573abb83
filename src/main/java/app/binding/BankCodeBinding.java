package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import w5.a_2;
import w5.b_2;

public final class BankCodeBinding implements a_2 {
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
  public ConstraintLayout d() {
    return rootView;
  }

  @NonNull
  public static BankCodeBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. The missing-view error is thrown directly.
    int id = R.id.txtBankCode;
    TextView txtBankCode = b_2.a(rootView, id);
    if (txtBankCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new BankCodeBinding((ConstraintLayout) rootView, txtBankCode);
  }
}
