/*
 * Binds a photo thumbnail item: a ConstraintLayout with a picture, a plain view with id
 * ivUnChecked and a FrameLayout with id viewChecked. inflate builds the tree under an optional
 * parent and passes its root to bind. bind checks ivPicture, ivUnChecked and viewChecked in that
 * order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout checked;

  @NonNull
  public final ImageView picture;

  /**
   * Typed as a plain View, so only View methods, such as visibility, are available without a cast.
   */
  @NonNull
  public final View unchecked;

  /**
   * Parameters run picture, unchecked, checked, unlike the field order; bind passes them in this
   * order.
   */
  public ThumbnailPhotoBinding(@NonNull ConstraintLayout root, @NonNull ImageView picture,
      @NonNull View unchecked, @NonNull FrameLayout checked) {
    this.root = root;
    this.picture = picture;
    this.unchecked = unchecked;
    this.checked = checked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_thumbnail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView picture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.ivUnChecked;
      View unchecked = ViewBindings.findChildViewById(rootView, id);
      if (unchecked == null) {
        break missingId;
      }

      id = R.id.viewChecked;
      FrameLayout checked = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all three children were
      // found.
      return new ThumbnailPhotoBinding((ConstraintLayout) rootView, picture, unchecked, checked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
