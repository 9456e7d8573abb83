/*
 * Binds an item whose FrameLayout root holds a ResizeTagImageLayer and three image views. bind
 * looks them up once by ID and stores them as final public fields. Only bind is provided, so the
 * caller inflates the tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class TagImageItemBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from frame_tag. The view with that ID must be a ResizeTagImageLayer or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final ImageView image3D;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  public TagImageItemBinding3(@NonNull FrameLayout rootView,
      @NonNull ResizeTagImageLayer tagLayer, @NonNull ImageView image3D, @NonNull ImageView image,
      @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.tagLayer = tagLayer;
    this.image3D = image3D;
    this.image = image;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagImageItemBinding3 bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being tried. For example, a layout without ivPlay passes the first three
    // lookups and reaches the throw naming ivPlay.
    missingId: {
      id = R.id.frame_tag;
      ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.iv3D;
      ImageView image3D = ViewBindings.findChildViewById(rootView, id);
      if (image3D == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four children were found.
      return new TagImageItemBinding3((FrameLayout) rootView, tagLayer, image3D, image, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
