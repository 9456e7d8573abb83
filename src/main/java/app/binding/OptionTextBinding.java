package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import w5.a_2;
import w5.b_2;

/**
 * One TextView under a ConstraintLayout root.
 */
public final class OptionTextBinding implements a_2 {
  public final ConstraintLayout root;

  public final TextView optionText;

  public OptionTextBinding(
      ConstraintLayout root,
      TextView optionText) {
    this.root = root;
    this.optionText = optionText;
  }

  @Override
  public ConstraintLayout d() {
    return root;
  }

  /**
   * Throws with the tvOption resource name if that view is absent.
   */
  public static OptionTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvOption;
      TextView tvOption = (TextView) b_2.a(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new OptionTextBinding((ConstraintLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
