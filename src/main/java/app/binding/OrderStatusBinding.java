/*
 * Binds an inflated ConstraintLayout holding a FlexboxLayout, a Guideline and a status TextView.
 * bind checks the three IDs in that order and throws a NullPointerException with the resource name
 * of the first one not found. Otherwise the passed view, cast to ConstraintLayout, becomes root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class OrderStatusBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * FlexboxLayout comes from the Google flexbox library, so the view under R.id.flexBoxLayout must
   * be of that class or the assignment's cast fails.
   */
  public final FlexboxLayout flexBoxLayout;

  public final Guideline guideline;

  public final TextView status;

  public OrderStatusBinding(ConstraintLayout root, FlexboxLayout flexBoxLayout, Guideline guideline,
      TextView status) {
    this.root = root;
    this.flexBoxLayout = flexBoxLayout;
    this.guideline = guideline;
    this.status = status;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OrderStatusBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(view, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }

      // The field is named status, but the ID it is bound from is txtStatus.
      id = R.id.txtStatus;
      TextView status = ViewBindings.findChildViewById(view, id);
      if (status == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found.
      return new OrderStatusBinding((ConstraintLayout) view, flexBoxLayout, guideline, status);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
