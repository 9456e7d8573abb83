/*
 * Holds the two child views of the bank-code page, a ComposeView bar and a RecyclerView list,
 * fetched once by bind. inflate builds the tree from the layout and feeds it to bind, and a caller
 * holding an existing tree may call bind directly. The constructor takes topBar before
 * bankCodeList, matching the lookup order, while the fields are declared the other way round.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BankCodesPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankCodeList;

  @NonNull
  public final ComposeView topBar;

  public BankCodesPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView topBar, @NonNull RecyclerView bankCodeList) {
    this.rootView = rootView;
    this.bankCodeList = bankCodeList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCodesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCodesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false flag leaves attaching to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.living_pay_bank_codes_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCodesPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // cymeTor is checked before recyclerBankCode, so when both are missing only cymeTor is
    // reported.
    missingId: {
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.recyclerBankCode;
      RecyclerView bankCodeList = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after both children are
      // found.
      return new BankCodesPageBinding((ConstraintLayout) rootView, topBar, bankCodeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
