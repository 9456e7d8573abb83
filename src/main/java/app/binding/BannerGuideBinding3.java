/*
 * Binds an already inflated layout whose root is a ConstraintLayout, exposing a MoMoBanner found
 * under banner_guide_content and a view found under under_space. There is no inflate method, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BannerGuideBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final View underSpace;

  public BannerGuideBinding3(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGuideBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner field comes from id banner_guide_content; if that view is absent, the thrown
      // message names this id and under_space is never searched.
      id = R.id.banner_guide_content;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new BannerGuideBinding3((ConstraintLayout) rootView, banner, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
