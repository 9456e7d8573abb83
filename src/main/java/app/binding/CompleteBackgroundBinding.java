/*
 * Binds a layout whose ConstraintLayout root holds one required child, found once by ID and kept
 * with the root as final public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CompleteBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View completeBackground;

  public CompleteBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View completeBackground) {
    this.rootView = rootView;
    this.completeBackground = completeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteBackgroundBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed, and the missing-view error is thrown
    // directly, naming the ID by its resource name.
    int id = R.id.ic_complete_background;
    View completeBackground = ViewBindings.findChildViewById(rootView, id);
    if (completeBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root of another type fails with ClassCastException
    // only once the child was found.
    return new CompleteBackgroundBinding((ConstraintLayout) rootView, completeBackground);
  }
}
