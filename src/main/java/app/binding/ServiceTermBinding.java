/*
 * Holds typed references to a checkbox and a service term text view under a constraint layout
 * root. Callers pass an already inflated view to bind. bind finds checkBox and then tvServiceTerm
 * by id and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ServiceTermBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvServiceTerm;

  public ServiceTermBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvServiceTerm) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvServiceTerm = tvServiceTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ServiceTermBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after the block name the view that failed.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvServiceTerm;
      TextView tvServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerm == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ServiceTermBinding((ConstraintLayout) rootView, checkBox, tvServiceTerm);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
