/*
 * Binds an already inflated banner layout. bind finds a banner and a spacer view under a
 * ConstraintLayout root by ID, and the constructor keeps them with the root as final public
 * fields. There is no inflate method here, so the caller supplies the view tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BannerGuideBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final View bannerSpace;

  public BannerGuideBinding2(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull View bannerSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerSpace = bannerSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGuideBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id naming the first child not found, which the throw below reports.
    missingId: {
      id = R.id.banner_guide_content;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_space;
      View bannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (bannerSpace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException after both children were found.
      return new BannerGuideBinding2((ConstraintLayout) rootView, banner, bannerSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
