/*
 * Binds a ConstraintLayout root that holds a MoMoBanner and an under_space view. bind looks both
 * children up on a view the caller has already inflated, since there is no inflate method here.
 * The constructor then stores them next to the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  /**
   * This is not a separate child: bind fills it with the root itself, so it and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View underSpace;

  /**
   * Stores the views as given with no runtime checks; only bind verifies that each one exists.
   */
  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull ConstraintLayout contentLayout, @NonNull View underSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic result is cast to MoMoBanner on assignment, so a view with this id but another
      // class throws ClassCastException here, not the NullPointerException below.
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, banner, contentLayout, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
