/*
 * Gives typed access to the three required children of a banner layout whose root is a
 * ConstraintLayout. Only bind is offered, so the caller inflates the layout and passes its root
 * in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BannerGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View underSpace;

  public BannerGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull ImageView background, @NonNull View underSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.background = background;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGuideBinding bind(@NonNull View rootView) {
    // Lookups run banner_guide_content, ivBackground, under_space. The first null result leaves
    // the labeled block with id still set to that lookup, and its resource name goes into the
    // NullPointerException.
    int id;
    missingId: {
      id = R.id.banner_guide_content;
      MoMoBanner banner = (MoMoBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new BannerGuideBinding((ConstraintLayout) rootView, banner, background, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
