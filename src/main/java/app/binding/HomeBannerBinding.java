/*
 * Binds a banner layout: a ConstraintLayout root holding a banner view and a spacer view under it.
 * inflate builds the tree and delegates to bind. bind looks up the banner, takes the root as
 * containerLayout, then looks up the spacer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View viewUnderSpace;

  public HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull ConstraintLayout containerLayout, @NonNull View viewUnderSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.containerLayout = containerLayout;
    this.viewUnderSpace = viewUnderSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_home_banner_with_under_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // containerLayout is the root itself. Because this cast sits between the two lookups, a
      // wrong root type surfaces only after the banner is found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.viewUnderSpace;
      View viewUnderSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderSpace == null) {
        break missingId;
      }

      return new HomeBannerBinding((ConstraintLayout) rootView, banner, containerLayout,
          viewUnderSpace);
    }
    // If the banner is found but viewUnderSpace is not, id has already been reassigned to
    // R.id.viewUnderSpace, so the message names the spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
