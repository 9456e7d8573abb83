/*
 * Binds a title bar whose ConstraintLayout root contains a TextView and a View with id underSpace.
 * bind looks up the two children in order and throws a NullPointerException naming the first
 * missing id. container and rootView end up holding the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underSpace;

  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull View underSpace) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if both children exist.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The id is titleTextView while the field is titleText.
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.underSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, container, titleText, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
