/*
 * Holds typed references to the views of an ad card layout so callers can reach them without
 * repeated id lookups. The static bind method finds every required child under a given root, stops
 * at the first one that is absent, and builds the binding from the views it found. getRoot hands
 * back that root so it can be attached to a parent or adapter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

public final class AdCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvBackground;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final RecyclerView rvMultiGoods;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final View underSpace;

  /**
   * Stores the views as given and performs no lookup or check, so a caller that bypasses bind must
   * supply views from the matching layout itself.
   */
  public AdCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CardView cvBackground, @NonNull ImageView ivAdImage,
      @NonNull RecyclerView rvMultiGoods, @NonNull RecyclerViewScrollbar scrollbar,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.container = container;
    this.cvBackground = cvBackground;
    this.ivAdImage = ivAdImage;
    this.rvMultiGoods = rvMultiGoods;
    this.scrollbar = scrollbar;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      // The root itself is used as container, so container and rootView end up as the same object.
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_background;
      CardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.rvMultiGoods;
      RecyclerView rvMultiGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiGoods == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new AdCardBinding((ConstraintLayout) rootView, container, cvBackground, ivAdImage,
          rvMultiGoods, scrollbar, underSpace);
    }
    // Reached only through a break, so id holds the first absent view's id. For example, if
    // cv_background is found but iv_ad_image is not, the message names iv_ad_image and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
