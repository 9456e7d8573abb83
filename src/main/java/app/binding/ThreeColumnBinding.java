/*
 * Binds a ConstraintLayout root holding three text columns with ids tvColumn1 to tvColumn3. Only
 * bind is offered, so the caller inflates the layout elsewhere and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  public ThreeColumnBinding(@NonNull ConstraintLayout root, @NonNull TextView column1,
      @NonNull TextView column2, @NonNull TextView column3) {
    this.root = root;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeColumnBinding bind(@NonNull View rootView) {
    int id;
    // Columns are checked 1, 2, 3. If tvColumn2 is absent, the exception names it and tvColumn3 is
    // never looked up.
    missingId: {
      id = R.id.tvColumn1;
      TextView column1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.tvColumn2;
      TextView column2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.tvColumn3;
      TextView column3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast comes last, so a missing column is reported
      // before a wrong root type.
      return new ThreeColumnBinding((ConstraintLayout) rootView, column1, column2, column3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
