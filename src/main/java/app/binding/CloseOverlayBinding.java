/*
 * Binds an existing overlay tree made of a background view, a close image, a close label and a
 * close view under a ConstraintLayout root. There is no inflate method, so callers must obtain the
 * tree elsewhere and pass it to bind. bind throws on the first of the four IDs that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CloseOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundGray;

  /**
   * Bound from ID imageView23, whose name does not follow this field's name.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from ID tvClose, while closeView below comes from viewClose.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final View closeView;

  public CloseOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundGray,
      @NonNull ImageView closeImage, @NonNull TextView closeText, @NonNull View closeView) {
    this.rootView = rootView;
    this.backgroundGray = backgroundGray;
    this.closeImage = closeImage;
    this.closeText = closeText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_gray;
      View backgroundGray = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGray == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException.
      return new CloseOverlayBinding((ConstraintLayout) rootView, backgroundGray, closeImage,
          closeText, closeView);
    }
    // id names the first lookup that failed; if only the label is missing, id is R.id.tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
