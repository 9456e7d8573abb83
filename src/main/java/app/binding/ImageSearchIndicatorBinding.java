/*
 * Binds an image-search indicator screen: a ConstraintLayout root with a cancel button, a photo, a
 * ProgressBar and a RelativeLayout container. The one-argument inflate passes a null parent and no
 * attach. The three-argument one inflates, adds the root to the parent when asked, and hands it to
 * bind. bind resolves btnCancel, imgPhoto, progressBar and relativeLayout in that order and throws
 * on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageSearchIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cancelButton;

  /**
   * container holds the child with id relativeLayout, not the root; the root is the
   * ConstraintLayout held in root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor takes container last, after progress, although the field is declared second.
   */
  public ImageSearchIndicatorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView cancelButton, @NonNull ImageView photo, @NonNull ProgressBar progress,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.photo = photo;
    this.progress = progress;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSearchIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSearchIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_search_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSearchIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the shared throw below with id still set to the view just looked
    // up. For example, the message names id/imgPhoto when only the cancel button was found.
    missingId: {
      id = R.id.btnCancel;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ImageSearchIndicatorBinding((ConstraintLayout) rootView, cancelButton, photo,
          progress, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
