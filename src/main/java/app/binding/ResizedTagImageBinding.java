/*
 * Binds the resized_tag_image_layer layout, a ConstraintLayout holding three ImageViews named for
 * bottom, long and round tags. inflate creates the layout under an optional parent and hands it to
 * bind. bind finds the three images in that order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResizedTagImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBottomTag;

  @NonNull
  public final ImageView imgLongTag;

  @NonNull
  public final ImageView imgRoundTag;

  public ResizedTagImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBottomTag, @NonNull ImageView imgLongTag,
      @NonNull ImageView imgRoundTag) {
    this.rootView = rootView;
    this.imgBottomTag = imgBottomTag;
    this.imgLongTag = imgLongTag;
    this.imgRoundTag = imgRoundTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizedTagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false even when attachToParent is true; the explicit addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.resized_tag_image_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizedTagImageBinding bind(@NonNull View rootView) {
    // Left holding the id of the first failed lookup, for example R.id.imgLongTag when only that
    // image is absent; imgRoundTag is then never searched.
    int id;
    missingId: {
      id = R.id.imgBottomTag;
      ImageView imgBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTag == null) {
        break missingId;
      }

      id = R.id.imgLongTag;
      ImageView imgLongTag = ViewBindings.findChildViewById(rootView, id);
      if (imgLongTag == null) {
        break missingId;
      }

      id = R.id.imgRoundTag;
      ImageView imgRoundTag = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundTag == null) {
        break missingId;
      }

      // Built only after all three images are found; the root must itself be a ConstraintLayout
      // for the cast to succeed.
      return new ResizedTagImageBinding((ConstraintLayout) rootView, imgBottomTag, imgLongTag,
          imgRoundTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
