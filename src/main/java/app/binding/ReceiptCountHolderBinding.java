/*
 * Binds a holder row made of two text labels and a divider line under a ConstraintLayout root.
 * inflate builds the row from its layout and passes it to bind. bind finds totalPrize,
 * totalReceipts and viewLine in that order and throws on the first one absent.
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

public final class ReceiptCountHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView totalPrize;

  @NonNull
  public final TextView totalReceipts;

  /**
   * Declared as a plain View, so any view with this ID is accepted, whereas the TextView fields
   * fail if their view has another type.
   */
  @NonNull
  public final View viewLine;

  public ReceiptCountHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalPrize, @NonNull TextView totalReceipts, @NonNull View viewLine) {
    this.rootView = rootView;
    this.totalPrize = totalPrize;
    this.totalReceipts = totalReceipts;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptCountHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_receipt_count_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptCountHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.totalPrize;
      // The generic lookup is cast to TextView on assignment, so a view with this ID of another
      // type throws ClassCastException instead of the missing-ID exception.
      TextView totalPrize = ViewBindings.findChildViewById(rootView, id);
      if (totalPrize == null) {
        break missingId;
      }

      id = R.id.totalReceipts;
      TextView totalReceipts = ViewBindings.findChildViewById(rootView, id);
      if (totalReceipts == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs last, after the three lookups have succeeded.
      return new ReceiptCountHolderBinding((ConstraintLayout) rootView, totalPrize, totalReceipts,
          viewLine);
    }
    // If totalReceipts is absent, totalPrize has been found, id is R.id.totalReceipts, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
