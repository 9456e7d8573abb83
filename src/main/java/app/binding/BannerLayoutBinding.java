/*
 * Wraps a banner layout whose root is a ConstraintLayout and holds typed references to three
 * banner images, a divider and a nested close-overlay binding. The static bind method looks up
 * each child by ID in a fixed order and only then passes them all to the constructor. The first ID
 * that cannot be found ends the lookups, and bind reports it by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final ImageView ivBanner3;

  /**
   * Holds a nested binding built from the view with ID lay_switch, not that view itself.
   */
  @NonNull
  public final CloseOverlayBinding laySwitch;

  @NonNull
  public final View viewDivider;

  public BannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull ImageView ivBanner3,
      @NonNull CloseOverlayBinding laySwitch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivBanner3 = ivBanner3;
    this.laySwitch = laySwitch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child ID is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.ivBanner1;
      ImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.ivBanner2;
      ImageView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.ivBanner3;
      ImageView ivBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner3 == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      View laySwitch = ViewBindings.findChildViewById(rootView, id);
      if (laySwitch == null) {
        break missingId;
      }
      // This runs before the viewDivider check, so an exception thrown while binding the overlay
      // surfaces ahead of a missing divider.
      CloseOverlayBinding binding_laySwitch = CloseOverlayBinding.bind(laySwitch);

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new BannerLayoutBinding((ConstraintLayout) rootView, contentLayout, ivBanner1,
          ivBanner2, ivBanner3, binding_laySwitch, viewDivider);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup returned
    // null. For example, if ivBanner2 is absent, the message names ivBanner2 and the later IDs are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
