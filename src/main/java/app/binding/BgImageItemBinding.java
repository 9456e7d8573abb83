/*
 * Holds typed references to an item layout whose root is a ConstraintLayout holding one image and
 * two plain views, so callers look the views up once through bind. bind checks each required id in
 * turn and then either returns a fully filled binding or throws with the name of the first id it
 * could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BgImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgImage;

  public BgImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View bgView, @NonNull View bgImage) {
    this.rootView = rootView;
    this.image = image;
    this.bgView = bgView;
    this.bgImage = bgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id, so
    // the code after the block reports exactly the first missing view.
    missingId: {
      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewBgImage;
      View bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new BgImageItemBinding((ConstraintLayout) rootView, image, bgView, bgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
