/*
 * Binds a quantity display whose ConstraintLayout root shows a current and a total quantity
 * separated by a divider view; bind finds the three children by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class QuantityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentQuantity;

  @NonNull
  public final TextView totalQuantity;

  @NonNull
  public final View divider;

  public QuantityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentQuantity,
      @NonNull TextView totalQuantity, @NonNull View divider) {
    this.rootView = rootView;
    this.currentQuantity = currentQuantity;
    this.totalQuantity = totalQuantity;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtCurrentQuantity;
      TextView currentQuantity = ViewBindings.findChildViewById(rootView, id);
      if (currentQuantity == null) {
        break missingId;
      }

      id = R.id.txtTotalQuantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      // The divider field is read from ID view13. Renaming that view in the layout requires
      // changing this lookup, while the field name can stay as it is.
      id = R.id.view13;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing child is reported before a
      // wrong root type.
      return new QuantityBinding((ConstraintLayout) rootView, currentQuantity, totalQuantity,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
