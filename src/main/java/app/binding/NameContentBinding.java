/*
 * Binds an existing name-and-content layout with a ConstraintLayout root. bind requires
 * nameBackground, tvContent and tvName below the root, in that order, and builds the instance from
 * them; the first one missing is reported by resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class NameContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View nameBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public NameContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View nameBackground, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.nameBackground = nameBackground;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.nameBackground;
      // Because the target type is View, this lookup cannot fail on class; only an absent id
      // breaks out.
      View nameBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameBackground == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here even though all three children
      // were found.
      return new NameContentBinding((ConstraintLayout) rootView, nameBackground, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
