/*
 * Binds an icon-and-text pair. bind finds an image and a text by id under a ConstraintLayout root
 * and returns them with the root, or throws NullPointerException naming the first missing id.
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

public final class LayIconTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * A TextView, found by the id img_text.
   */
  @NonNull
  public final TextView imgText;

  public LayIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
                             @NonNull TextView imgText) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgText = imgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIconTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The icon is checked first, so when both views are absent the error names img_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_text;
      TextView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayIconTextBinding((ConstraintLayout) rootView, imgIcon, imgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
