/*
 * Wraps a ConstraintLayout that holds a banner image and a spacer view. bind is the only factory,
 * so callers pass an already inflated view. The root is stored twice, as root and as container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View underSpace;

  public BannerBinding3(@NonNull ConstraintLayout root, @NonNull ImageView banner,
      @NonNull ConstraintLayout container, @NonNull View underSpace) {
    this.root = root;
    this.banner = banner;
    this.container = container;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.one_banner_image;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is the root itself, cast here. The cast runs after the banner check, so a wrong
      // root type shows as ClassCastException only when one_banner_image was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (root, banner, container, underSpace), not the
      // order the fields are declared in.
      return new BannerBinding3((ConstraintLayout) rootView, banner, container, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
