/*
 * Binds an inflated banner layout with a ConstraintLayout root to typed fields for a banner view
 * and a spacer view below it. Callers pass an already inflated view to bind. bind casts the root
 * and looks up the two required children in order. It returns a binding holding all of them, or
 * throws an exception naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final View underSpace;

  public BannerSpaceBinding(ConstraintLayout root, ConstraintLayout container, MoMoBanner banner,
      View underSpace) {
    this.root = root;
    this.container = container;
    this.banner = banner;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerSpaceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = R.id.banner;
    MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
    if (banner != null) {
      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace != null) {
        return new BannerSpaceBinding(container, container, banner, underSpace);
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
