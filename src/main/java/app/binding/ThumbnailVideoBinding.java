/*
 * Wraps a video thumbnail cell: a picture, a duration text, and checked and unchecked indicators.
 * inflate builds the cell from its layout resource and hands the root to bind. bind finds the four
 * children by id in order and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ThumbnailVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView picture;

  /**
   * Typed as plain View, unlike the checked indicator, which is an ImageView, so only View members
   * are available here without a cast.
   */
  @NonNull
  public final View uncheckedIcon;

  /**
   * Parameter order is checked, picture, unchecked, duration, which differs from the field
   * declaration order. Positional callers must follow the parameters, not the fields.
   */
  public ThumbnailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull ImageView picture, @NonNull View uncheckedIcon,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.duration = duration;
    this.picture = picture;
    this.uncheckedIcon = uncheckedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands the cell root to bind. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_thumbnail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.ivUnChecked;
      View uncheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedIcon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // For example, if ivUnChecked is absent, the first two lookups succeed, id stays
      // R.id.ivUnChecked, and this constructor is never reached.
      return new ThumbnailVideoBinding((ConstraintLayout) rootView, checkedIcon, picture,
          uncheckedIcon, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
