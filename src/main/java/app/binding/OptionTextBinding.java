/*
 * Binds a layout with one TextView under tvOption inside a ConstraintLayout root. bind returns the
 * binding, or throws a NullPointerException naming tvOption when that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionTextBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView optionText;

  public OptionTextBinding(
      ConstraintLayout root,
      TextView optionText) {
    this.root = root;
    this.optionText = optionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OptionTextBinding bind(View rootView) {
    int id;
    missingId: {
      // There is no inflate method, so rootView must already be inflated. The option text is the
      // only required child, so a layout without it fails on this first and only check.
      id = R.id.tvOption;
      TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new OptionTextBinding((ConstraintLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
