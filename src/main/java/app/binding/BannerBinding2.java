/*
 * Wraps an already-inflated view tree whose root is a ConstraintLayout, giving typed access to a
 * MoMoBanner, a background ImageView and a spacer view. The static bind method is the only
 * factory. It looks each child up by id and casts it. It then either passes all of them to the
 * constructor or throws, naming the first id it could not find. The container field and getRoot
 * return the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View underSpace;

  public BannerBinding2(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull ImageView ivBackground, @NonNull ConstraintLayout container,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBackground = ivBackground;
    this.container = container;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // one that failed. For example, with banner present but ivBackground absent, the message names
    // ivBackground.
    missingId: {
      id = R.id.banner;
      MoMoBanner banner = (MoMoBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new BannerBinding2((ConstraintLayout) rootView, banner, ivBackground, container,
          underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
