/*
 * Wraps lay_video_zone_item, whose root is a single ShapeableImageView exposed as both rootView
 * and image. inflate builds the view, optionally adds it to parent, then calls bind, which only
 * checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class VideoZoneItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;

  public VideoZoneItemBinding(@androidx.annotation.NonNull
  com.google.android.material.imageview.ShapeableImageView rootView,
      @androidx.annotation.NonNull
  com.google.android.material.imageview.ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @androidx.annotation.NonNull
  public com.google.android.material.imageview.ShapeableImageView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoZoneItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the image itself; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.lay_video_zone_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoZoneItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    com.google.android.material.imageview.ShapeableImageView image = (com.google.android.material.imageview.ShapeableImageView) rootView;

    return new VideoZoneItemBinding((com.google.android.material.imageview.ShapeableImageView) rootView, image);
  }
}
